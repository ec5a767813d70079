/*
 * Opens a URI inside runSafely: the foodapp scheme launches an ACTION_VIEW intent, and any other
 * scheme opens in a Custom Tab.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

fun Context.openDeepLink(uri: Uri) {
    runSafely {
        if (uri.scheme == "foodapp") {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            openInCustomTab(uri)
        }
    }
}

fun Context.openInCustomTab(uri: Uri) {
    CustomTabsIntent.Builder()
        .build()
        .launchUrl(this, uri)
}
