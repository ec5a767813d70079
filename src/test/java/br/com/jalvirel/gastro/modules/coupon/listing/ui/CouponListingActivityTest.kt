/*
 * Opens the coupon list from the home banner's deep link and checks that it shows the server's
 * coupons. Use coupon must start the coupon's store list with a coupon id, and the back arrow must
 * close the list. A second test checks the error view with its retry button.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.CouponLanriFenActivity
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class CouponListingActivityTest {

    @Test
    fun theHomeBannersCouponLinkListsTheServersCouponsAndUseCouponOpensTheCouponsStores() {
        // Both flags are on: the new coupon list and the coupon's store list it opens.
        AppRun.useRemoteConfig("is_new_coupon_list_enabled=true", "is_coupon_company_list_enabled=true")
        AppRun.signIn()
        AppRun.chooseAddress()
        // The link the home's coupon banner carries, as the system hands it to the app.
        val router = AppRun.start<RouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("jalvirel://coupons?name=Cupons&origin=home")).setClassName(AppRun.context, RouterActivity::class.java.name)
        )
        // Each poll drains the router's started intents, so they are kept across polls; otherwise
        // an intent taken by an earlier poll would be lost.
        val started = mutableListOf<Intent>()
        AppRun.awaitUntil("the coupon list starts") {
            started += generateSequence { shadowOf(router).nextStartedActivity }
            started.any { it.component?.className == CouponListingActivity::class.java.name }
        }
        val coupons = AppRun.start<CouponListingActivity>(started.first { it.component?.className == CouponListingActivity::class.java.name })
        AppRun.awaitUntil("the coupons from the server") { AppRun.shows(coupons, "PIZZA5") }
        AppRun.tap(coupons, "Use coupon")

        val next = AppRun.awaitNextActivity(coupons)
        assertEquals(CouponLanriFenActivity::class.java.name, next.component?.className)
        // Only the cp- prefix of the id is checked, not which coupon was tapped.
        assertTrue(next.getStringExtra("COUPON_ID")!!.startsWith("cp-"))

        // The bar's back arrow closes the list.
        AppRun.tap(coupons, "Back")
        // This is checked right after the tap, with no wait.
        assertTrue(coupons.isFinishing)
    }

    @Test
    fun aListTheServerRefusesShowsTheErrorWithItsRetryButton() {
        AppRun.useRemoteConfig("is_new_coupon_list_enabled=true")
        // Signed out, the server refuses the user's coupons.
        val coupons = AppRun.start<CouponListingActivity>(Intent(AppRun.context, CouponListingActivity::class.java))
        AppRun.awaitText(coupons, "TRY AGAIN")
    }
}
