package app.coupon

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.company.listing.CompanyLauncher2
import app.company.listing.LaunchOrigin2
import br.com.jalvirel.gastro.modules.couponprofile.CouponProfileActivity

/**
 * The coupon listing launcher used while the new coupon list is off: it opens the older coupon screen
 * (CouponProfileActivity), for one store when [companyUuid] names it.
 */
object NoOpCouponListingComponent : CompanyLauncher2 {
    override fun launch(
        activity: AppCompatActivity,
        companyUuid: String?,
        title: String?,
        launchOrigin: LaunchOrigin2,
    ) {
        activity.startActivity(
            Intent(activity, CouponProfileActivity::class.java)
                .putExtra("companyId", companyUuid)
                .putExtra("origin", launchOrigin.name),
        )
    }
}
