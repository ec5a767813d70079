/*
 * Turns a coupon deep link into a launch of the coupon company listing screen. The link must have
 * host "coupons", a last path segment of "companies" and an "id" query parameter. handle checks
 * the URI and builds the launch arguments. If the app is in the foreground it starts the listing
 * directly; otherwise it starts a task stack with the main screen under the listing. It returns
 * false for any URI it does not match, and true once it has started an activity.
 */
package app.coupon.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg.CompanyIdArg
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.CouponLanriFenActivity
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import app.core.ApplicationLifecycleObserver
import app.company.listing.LaunchLanriFenArgs
import app.company.listing.LaunchOrigin

internal class CouponDeeplinkHandler(
    private val mainScreenLauncher: MainScreenLauncher,
    private val lifecycleObserver: ApplicationLifecycleObserver,
) : DeepLinkHandler {

    companion object {}

    override suspend fun handle(context: Context, uri: Uri): Boolean {
        if (uri.host != "coupons") {
            return false
        }
        if (uri.pathSegments.lastOrNull() != "companies") {
            return false
        }
        // Only the id is required. Name and origin are optional, so for coupons/companies?id=7 the
        // title is null and the origin is DeepLink.
        val id = uri.getQueryParameter("id") ?: return false
        val name = uri.getQueryParameter("name")
        val originName = uri.getQueryParameter("origin")
        val filter = CompanyIdArg(id = id)
        // Any origin parameter becomes a Custom origin carrying that name.
        val origin = when {
            originName != null -> LaunchOrigin.Custom(name = originName)
            else -> LaunchOrigin.DeepLink
        }
        val launchArgs = LaunchLanriFenArgs(
            filter = filter,
            title = name,
            launchOrigin = origin,
        )
        val intentFlags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        val intent = CouponLanriFenActivity.createIntent(context, launchArgs, intentFlags)
        when {
            lifecycleObserver.isInForeground() -> context.startActivity(intent)
            else -> {
                // App not in foreground: open the main screen below the listing
                val parentIntent =
                    mainScreenLauncher.createIntent(context, flags = Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // The parent intent is added before the listing intent, so it sits below it in the
                // started stack.
                TaskStackBuilder.create(context).run {
                    addNextIntent(parentIntent)
                    addNextIntent(intent)
                    startActivities()
                }
            }
        }
        return true
    }
}
