/*
 * Opens a store list from a matching company-list link and starts the main screen beneath it. The
 * URI check runs first. When it fails, handle returns false and builds no intents; otherwise the
 * slug and id are taken from the path.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import app.company.listing.TrackedCompanyLauncher
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher

class CompanyListDeepLinkHandler(
    private val mainScreenLauncher: MainScreenLauncher,
    private val companyLauncher: TrackedCompanyLauncher,
) : DeepLinkHandler {

    override suspend fun handle(context: Context, uri: Uri): Boolean {
        if (!uri.isCompanyListUri()) return false
        val companyListIntent = companyLauncher.companyListIntent(uri, context)
        val intents = arrayOf(
            mainScreenLauncher.createIntent(context),
            companyListIntent
        )
        context.startActivities(intents)
        return true
    }
}
