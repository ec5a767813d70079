/*
 * Opens the URL held by a LaunchingUrl, either through an ACTION_VIEW intent or a Custom Tab, then
 * calls onLaunched so the caller can clear the pending request.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.utils

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import br.com.jalvirel.gastro.modules.coupon.packages.ui.LaunchingUrl

@Composable
internal fun UrlLauncher(
    launchingUrl: LaunchingUrl?,
    onLaunched: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on launchingUrl, the effect reruns only when that value changes, and onLaunched still
    // runs when it is null.
    LaunchedEffect(launchingUrl) {
        if (launchingUrl != null) {
            when (launchingUrl) {
                is LaunchingUrl.NavigationEvent -> context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(launchingUrl.url))
                )

                is LaunchingUrl.CustomTab -> CustomTabsIntent.Builder().build().launchUrl(
                    context,
                    Uri.parse(launchingUrl.url)
                )
            }
        }
        onLaunched()
    }
}
