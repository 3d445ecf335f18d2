/*
 * Tests the banner and interstitial adapter bases, which hold their listeners through
 * AdUnitListenerAdapterBase. Listener implements both interfaces and records every call in calls,
 * so one list shows the order across listeners and events.
 */
package com.zenrolio.foundation.advertising.provider

import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAdapterBase
import org.junit.Assert.*
import org.junit.Test

class AdUnitListenerAdapterTest {
    private val calls = mutableListOf<String>()

    private inner class Listener(val name: String) : IBannerAdUnitListener, IInterstitialAdUnitListener {
        override fun onAdCollapsed() { calls += "$name collapsed" }
        override fun onAdExpanded(clickUrl: String?) { calls += "$name expanded $clickUrl" }
        override fun onAdDismissed() { calls += "$name dismissed" }
        override fun onAdExpired() { calls += "$name expired" }
        override fun onAdShown() { calls += "$name shown" }
    }

    /**
     * fire raises the adapter's own event methods directly.
     */
    private class Banner : BannerAdUnitListenerAdapterBase() {
        fun fire() {
            onAdCollapsed()
            onAdExpanded(null)
            onAdExpanded("https://ad.example")
        }
    }

    private class Interstitial : InterstitialAdUnitListenerAdapterBase() {
        fun fire() {
            onAdShown()
            onAdDismissed()
            onAdExpired()
        }
    }

    @Test
    fun eachEventReachesEveryListenerInOrder() {
        // The first addListener stores a, and each later one combines the held listener with the
        // new one, so every event reaches a, then b, then c.
        Banner().apply { listOf("a", "b", "c").forEach { addListener(Listener(it)) } }.fire()
        Interstitial().apply { listOf("a", "b").forEach { addListener(Listener(it)) } }.fire()
        val expanded = "expanded https://ad.example"
        assertEquals(
            "a collapsed, b collapsed, c collapsed, a expanded null, b expanded null, c expanded null, a $expanded, " +
                "b $expanded, c $expanded, a shown, b shown, a dismissed, b dismissed, a expired, b expired",
            calls.joinToString(),
        )
    }

    @Test
    fun eventsWithNoListenerAreDropped() {
        // No listener was added, so the held listener is null; the test passes only if the events
        // are then dropped without an exception.
        Banner().fire()
        Interstitial().fire()
        assertEquals(emptyList<String>(), calls)
    }
}
