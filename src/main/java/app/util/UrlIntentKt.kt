/*
 * Opens a URL in a viewing activity, swallowing any failure, such as no app to handle it.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openUrl(url: String) {
    runCatching {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            startActivity(this)
        }
    }
}
