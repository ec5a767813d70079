/*
 * Opens a store the way the home's launcher builds its intent and checks what the store screen
 * loads from the server: its menu, coupon banner, name, reviews and info screen. Tapping a product
 * must start the product menu with that product's id. The h2000dp qualifier makes the screen
 * 2000dp tall, so more of the store's list is laid out for the text lookups.
 */
package br.com.jalvirel.gastro.modules.company

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.support.LocationPreferences
import app.company.listing.CompanyLaunch
import app.company.listing.LaunchOrigin
import app.company2.CompanyLauncher
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.company.companyInfo.CompanyInfoActivity
import br.com.jalvirel.gastro.modules.product.ui.ProductMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class CompanyActivityTest {

    /** The store a home's tap opens (the launcher's intent), for a user at an address near it. */
    private fun openStore(id: String): CompanyActivity {
        AppRun.signIn()
        // The coordinates are set before the store starts, so the screen reads them when it loads.
        LocationPreferences.locationLatitude = -23.5534f
        LocationPreferences.locationLongitude = -46.6525f
        return AppRun.start(CompanyLauncher().createIntent(AppRun.context, CompanyLaunch(id), LaunchOrigin.Home()))
    }

    @Test
    fun theStoreShowsItsMenuCouponsAndReviewsAndOpensTheTappedProduct() {
        val store = openStore("c-pizza")
        AppRun.awaitText(store, "Pizza Margherita")
        AppRun.awaitText(store, "active coupons")
        AppRun.awaitText(store, "Pizzaria Bella Napoli")

        AppRun.tap(store, "Reviews")
        AppRun.awaitText(store, "Massa fininha e chegou quente.")
        // The test switches back to Menu because the product is tapped in the menu tab.
        AppRun.tap(store, "Menu")
        AppRun.tap(store, "Pizza Margherita")

        val product = AppRun.awaitNextActivity(store)
        assertEquals(ProductMenuActivity::class.java.name, product.component!!.className)
        // 0 is only the fallback when the extra is missing, and a missing extra fails this check.
        assertEquals(101, product.getIntExtra("product_id", 0))
    }

    @Test
    fun theStoresHeaderOpensItsInfo() {
        val store = openStore("c-pizza")
        AppRun.awaitText(store, "Pizza Margherita")
        store.findViewById<android.view.View>(app.legacy.ViewIds.company_header)!!.performClick()

        val info = AppRun.start<CompanyInfoActivity>(AppRun.awaitNextActivity(store))
        AppRun.awaitText(info, "Pizzas de forno a lenha")
        AppRun.awaitText(info, "Segunda a quinta")
        AppRun.awaitText(info, "18:00 - 23:00")
        AppRun.awaitText(info, "Dinheiro")
    }
}
