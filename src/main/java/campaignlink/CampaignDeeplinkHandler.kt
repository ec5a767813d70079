/*
 * Handles deep links whose host is campaigns. For a products link that carries an id query
 * parameter, it opens the product offers screen above the main screen and returns true. Any other
 * link returns false without starting anything, which leaves it to other handlers. The optional
 * name query parameter travels with the id as an intent extra.
 */
package campaignlink

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.jalvirel.gastro.modules.campaign.product.ui.ProductOffersActivity
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher

class CampaignDeeplinkHandler(
    private val mainScreenLauncher: MainScreenLauncher,
) : DeepLinkHandler {

    override suspend fun handle(context: Context, uri: Uri): Boolean {
        if (uri.host != "campaigns") return false

        val path = uri.pathSegments
        // Only the first path segment selects the resource. An empty path gives null and falls
        // through to false.
        val resourceType = path.firstOrNull()

        return when (resourceType) {
            "products" -> {
                // A missing id returns false before any intent is built, so nothing is launched.
                val productId = uri.getQueryParameter("id") ?: return false
                val campaignName = uri.getQueryParameter("name")

                val productOffersIntent = buildProductOffersIntent(context, productId, campaignName)

                // The main screen goes below the offers screen in the back stack
                context.startActivities(
                    arrayOf(mainScreenLauncher.createIntent(context), productOffersIntent),
                )

                true
            }

            else -> false
        }
    }

    private fun buildProductOffersIntent(
        context: Context,
        id: String,
        name: String?,
    ): Intent {
        // The name may be null, in which case the CAMPAIGN_NAME extra holds a null String.
        return Intent(context, ProductOffersActivity::class.java).apply {
            putExtra(CAMPAIGN_ID, id)
            putExtra(CAMPAIGN_NAME, name)
        }
    }

    companion object {
        private const val CAMPAIGN_ID = "CAMPAIGN_ID"
        private const val CAMPAIGN_NAME = "CAMPAIGN_NAME"
    }
}
