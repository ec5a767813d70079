/*
 * Reads the UTM origin and campaign query parameters from an incoming deep link and saves them in
 * UtmStorage only when an origin is present.
 */
package app.attribution

import android.content.Context
import android.net.Uri
import app.company.listing.DeepLinkHandlerAlias

internal class UtmDeepLinkHandler(
    private val utmStorage: UtmStorage
) : DeepLinkHandlerAlias {

    override suspend fun handle(context: Context, uri: Uri): Boolean {
        val origin = uri.getQueryParameter("app_utm_origin")
        val campaign = uri.getQueryParameter("app_utm_campaign")

        if (origin != null) {
            utmStorage.setUtm(UtmStorage.Utm(origin, campaign))
        }

        // Returns false whether or not anything was stored.
        return false
    }

    companion object

}
