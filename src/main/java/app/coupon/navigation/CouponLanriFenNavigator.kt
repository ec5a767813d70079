/*
 * Opens the coupon company listing for a company id argument. When the context is an Activity, it
 * passes a scene-transition options bundle so transitions can run. Any other context starts the
 * activity with no options.
 */
package app.coupon.navigation

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityOptionsCompat
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg.CompanyIdArg
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.CouponLanriFenActivity
import app.company.listing.LanriFenNavigator
import app.company.listing.LaunchLanriFenArgs

internal class CouponLanriFenNavigator : LanriFenNavigator<CompanyIdArg> {

    override fun navigate(context: Context, arg: LaunchLanriFenArgs<CompanyIdArg>) {
        context.startActivity(
            CouponLanriFenActivity.createIntent(context, arg = arg),
            when (context) {
                is Activity -> ActivityOptionsCompat.makeSceneTransitionAnimation(context).toBundle()
                else -> null
            },
        )
    }
}
