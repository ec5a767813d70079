/*
 * Opens the coupon listing screen in two ways: directly from an activity, or from a deep link with
 * the host "coupons". Both paths use one intent builder, which stores the company id, the title
 * and the origin name as extras. The deep-link path starts two screens at once, with the main
 * screen underneath the coupon list. It then reports whether it handled the URI, so unrelated
 * links can be rejected.
 */
package coupon.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import app.company.listing.CompanyLauncher2
import app.company.listing.LaunchOrigin2
import br.com.jalvirel.gastro.modules.coupon.listing.ui.CouponListingActivity
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher

class CouponDeeplinkHandler(
    private val mainScreenLauncher: MainScreenLauncher
) : CompanyLauncher2, DeepLinkHandler {
    /**
     * Extras are put even when their values are null, so the listing screen reads null for
     * anything not given. Flags are changed only when a value is passed.
     */
    private fun createIntent(
        context: Context,
        companyUuid: String? = null,
        title: String? = null,
        launchOrigin: LaunchOrigin2? = null,
        flags: Int? = null
    ) = Intent(context, CouponListingActivity::class.java).also { intent ->
        intent.putExtra("COMPANY_ID", companyUuid)
        intent.putExtra("TITLE", title)
        // Only the origin's name travels in the intent, so the receiver has to rebuild the origin
        // from that string.
        intent.putExtra("ORIGIN", launchOrigin?.name)
        flags?.let {
            intent.flags = it
        }
    }

    override fun launch(
        activity: AppCompatActivity,
        companyUuid: String?,
        title: String?,
        launchOrigin: LaunchOrigin2
    ) {
        // The direct launch uses a scene transition animation from the calling activity and sets
        // no extra flags.
        activity.startActivity(
            createIntent(
                activity,
                companyUuid,
                title,
                launchOrigin,
                flags = null
            ),
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle()
        )
    }

    /**
     * Returns true only when the URI host is exactly "coupons". For example, a URI with host
     * coupons and name=Deals opens the list titled Deals. Any other host returns false without
     * starting anything.
     */
    override suspend fun handle(context: Context, uri: Uri): Boolean {
        return if (uri.host == "coupons") {
            val title = uri.getQueryParameter("name")
            val origin = uri.getQueryParameter("origin")
            val couponslistIntent = createIntent(
                context,
                companyUuid = null,
                title = title,
                launchOrigin = if (origin != null) {
                    // A given "origin" query value becomes a deep-link origin; without one the
                    // default deep-link origin is used.
                    LaunchOrigin2.DeepLink(origin)
                } else {
                    LaunchOrigin2.DeepLink()
                },
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
            // In startActivities, the first intent ends up at the bottom of the stack, so Back
            // from the coupon list lands on the main screen. NEW_TASK is set on this first intent
            // because the context may not be an activity.
            val mainActivityIntent = mainScreenLauncher.createIntent(context).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            context.startActivities(arrayOf(mainActivityIntent, couponslistIntent))
            true
        } else {
            false
        }
    }

    companion object
}
