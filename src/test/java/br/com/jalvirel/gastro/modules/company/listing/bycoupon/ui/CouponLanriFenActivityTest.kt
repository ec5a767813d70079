/*
 * Opens a coupon's store list the way the coupon list's Use coupon does and waits for the server's
 * store. Tapping the store must start the store screen with the store's own id, which differs from
 * the coupon id passed in.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.support.LocationPreferences
import app.company.listing.LaunchLanriFenArgs
import app.company.listing.LaunchOrigin
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CouponLanriFenActivityTest {

    @Test
    fun theStoresOfACouponComeFromTheServerAndATapOpensTheStore() {
        // These are the second pair of location fields, not the ones the store tests set.
        LocationPreferences.locationLatitude2 = -23.5534f
        LocationPreferences.locationLongitude2 = -46.6525f
        // As the coupon list's "Use coupon" opens it, for the pizzeria's coupon.
        val arg = LaunchLanriFenArgs(LanriFenArg.CompanyIdArg("cp-pizza5"), "PIZZA5", LaunchOrigin.CouponCompanies)
        val stores = AppRun.start<CouponLanriFenActivity>(CouponLanriFenActivity.createIntent(AppRun.context, arg))
        AppRun.awaitUntil("the coupon's store") { AppRun.shows(stores, "Pizzaria Bella Napoli") }

        AppRun.tap(stores, "Pizzaria Bella Napoli")
        val next = AppRun.awaitNextActivity(stores)
        assertEquals(CompanyActivity::class.java.name, next.component?.className)
        // c-pizza comes from the server's answer; the argument only held cp-pizza5.
        assertEquals("c-pizza", next.getStringExtra("EXTRA_COMPANY_ID"))
    }
}
