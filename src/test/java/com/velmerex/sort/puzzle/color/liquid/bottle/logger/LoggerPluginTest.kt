/*
 * Checks how LoggerPlugin turns the game's strings into the log lines of j1.c_2. Event parameters
 * come from a flat JSON object of string values, and error stacks come from Unity's text, one
 * frame per line.
 */
package com.velmerex.sort.puzzle.color.liquid.bottle.logger

import j1.c_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class LoggerPluginTest {

    @Test
    fun logEventTakesAFlatJsonObjectOfStrings() {
        LoggerPlugin.LogEvent("start", "")
        LoggerPlugin.LogEvent("level_end", """{"level":"3","mode":"hard"}""")
        // A nested array is rejected with IllegalArgumentException, and nothing is logged for it.
        assertThrows(IllegalArgumentException::class.java) { LoggerPlugin.LogEvent("bad", """{"level":["3"]}""") }
        assertEquals(listOf("event start", "event level_end {level=3, mode=hard}"), ShadowLog.getLogsForTag(c_2.TAG).map { it.msg })
    }

    @Test
    fun logErrorKeepsOneFramePerUnityLine() {
        LoggerPlugin.LogError("boom", "Game.Win () (at <00000000000000000000000000000000>:0)\nGame.Update ()")
        val error = ShadowLog.getLogsForTag(c_2.TAG).single().throwable
        assertEquals("Unity Library: boom", error.message)
        // The text of each line before "(at" becomes a frame's method name.
        assertEquals(listOf("Game.Win () ", "Game.Update ()"), error.stackTrace.map { it.methodName })
    }
}
