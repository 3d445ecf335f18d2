package p1

import android.content.Context
import android.content.Intent
import android.net.Uri

object d_2 {
    object b {
        /** Opens this app's page in the store. */
        fun c(context: Context) = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
    }
}
