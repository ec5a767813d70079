/*
 * Opens the pizzeria's store screen as the home does and taps its active-coupons banner. The older
 * coupon screen must then list the store's coupon from the server and show its My coupons text.
 */
package br.com.jalvirel.gastro.modules.couponprofile

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.support.LocationPreferences
import app.company.listing.CompanyLaunch
import app.company.listing.LaunchOrigin
import app.company2.CompanyLauncher
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The older coupon screen: the new coupon list's flag is off in the stand-in's settings. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class CouponProfileActivityTest {

    @Test
    fun theStoresCouponBannerListsTheStoresCouponsFromTheServer() {
        AppRun.signIn()
        LocationPreferences.locationLatitude = -23.5534f
        LocationPreferences.locationLongitude = -46.6525f
        val store = AppRun.start<CompanyActivity>(CompanyLauncher().createIntent(AppRun.context, CompanyLaunch("c-pizza"), LaunchOrigin.Home()))
        AppRun.awaitText(store, "active coupons")
        // The banner's text holds more than "active coupons", so the full on-screen text that
        // contains it is tapped.
        AppRun.tap(store, AppRun.texts(store).first { "active coupons" in it })

        // The coupon screen is started by hand from the intent the store launched.
        val coupons = AppRun.start<CouponProfileActivity>(AppRun.awaitNextActivity(store))
        AppRun.awaitText(coupons, "PIZZA5")
        AppRun.awaitText(coupons, "My coupons")
    }
}
