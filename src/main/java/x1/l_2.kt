/*
 * Reads the app's label and version name once, when built; a adds the device maker, model, Android
 * release and API level, one per line.
 */
package x1

import android.content.Context
import android.os.Build

/** The feedback mail's text: what support needs to answer. */
class l_2(context: Context) {
    private val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
    private val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun b() = "$appName feedback"

    fun a() = "App: $appName $version\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
        "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n"
}
