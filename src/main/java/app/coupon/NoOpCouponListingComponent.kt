package app.coupon

import androidx.appcompat.app.AppCompatActivity
import app.company.listing.CompanyLauncher2
import app.company.listing.LaunchOrigin2

/** The coupon listing launcher used while the new coupon list is off: launching does nothing. */
object NoOpCouponListingComponent : CompanyLauncher2 {
    override fun launch(
        activity: AppCompatActivity,
        companyUuid: String?,
        title: String?,
        launchOrigin: LaunchOrigin2,
    ) {
    }
}
