package D1

import android.content.Context
import android.content.Intent
import android.net.Uri

object d_2 {
    /** Opens an e-mail composer. Returns quietly when context is null. */
    @JvmStatic
    fun c(context: Context?, address: String, subject: String, body: String) {
        context ?: return
        context.startActivity(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)
        )
    }
}
