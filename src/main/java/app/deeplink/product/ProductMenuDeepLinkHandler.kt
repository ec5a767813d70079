/*
 * Handles product menu deep links by checking the host and path, parsing the id query parameter,
 * then starting the main screen with the product screen above it.
 */
package app.deeplink.product

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.deeplink.product.ProductLauncher.ProductTarget
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher

class ProductMenuDeepLinkHandler(
    private val mainScreenLauncher: MainScreenLauncher
) : ProductDeepLinkHandler {

    override suspend fun handle(context: Context, uri: Uri): Boolean {
        val deepLinkHost = uri.host ?: return false
        if (deepLinkHost != "products") {
            return false
        }

        // For example, a URI with host products, path /menu and id=42 passes both checks and
        // yields WithId(42).
        if (uri.pathSegments.firstOrNull() != "menu") {
            return false
        }

        // A missing or non-numeric id leaves the link unhandled
        val productId = try {
            uri.getQueryParameter("id")?.toInt()
        } catch (e: Throwable) {
            null
        } ?: return false

        val productIntent = productIntent(
            context = context,
            productToLaunch = ProductTarget.WithId(
                id = productId
            )
        )

        val mainScreenIntent = mainScreenLauncher.createIntent(context)
        // Only the first intent carries these flags, so the old task is cleared and the main
        // screen becomes its root, with the product screen on top.
        mainScreenIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK

        val deepLinkIntents = arrayOf(mainScreenIntent, productIntent)
        context.startActivities(deepLinkIntents)
        return true
    }
}
