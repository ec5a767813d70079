/*
 * Opens the main screen on the coupon-packages link, picks the 5-coupon package and pays. The test
 * then checks the server flow: the package order is posted and then fetched for its Pix payment.
 * Its coupon MUCH10 becomes the user's only after the test server is told the payment went
 * through.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.ui

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Buying a coupon package, with is_sell_coupon_enabled: its order on the server, paid through the Pix destination. */
@RunWith(AndroidJUnit4::class)
class EvnoVoPurchaseScreenTest {

    @Test
    fun buyingAPackageCreatesItsOrderAndOncePaidItsCouponsAreTheUsers() {
        AppRun.useRemoteConfig("is_sell_coupon_enabled=true")
        val token = AppRun.signIn()
        AppRun.chooseAddress()
        // The main screen as the packages link reaches it.
        val main = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java).setData(Uri.parse("jalvirel://coupon-packages")))
        AppRun.awaitUntil("the packages") { AppRun.shows(main, "5 for R$") }
        AppRun.tap(main, "5 for R$")
        AppRun.awaitUntil("the package's detail") { AppRun.shows(main, "Buy coupon package") && AppRun.shows(main, "Pay") }
        AppRun.tap(main, "Pay")

        AppRun.awaitRequest("POST", "coupon-package-orders")
        AppRun.awaitUntil("the Pix payment follows the order") { AppRun.server.requests().any { it.method() == "GET" && "coupon-package-orders/" in it.path() } }
        // The order id is the last path segment without any query; for example,
        // …/coupon-package-orders/ab12?x=1 gives ab12.
        val id = AppRun.server.requests().last { "coupon-package-orders/" in it.path() }.path().substringAfterLast("/").substringBefore("?")
        // The coupons are asked of the server with the sign-in token, so this check does not
        // depend on what the screen shows.
        assertFalse("MUCH10" in OrderRun.call("GET", "coupons?code=MUCH10", token))
        AppRun.server.bankNotice(id, "paid")
        AppRun.awaitUntil("the Pix payment is confirmed") { AppRun.shows(main, "Payment confirmed") }
        assertTrue("MUCH10" in OrderRun.call("GET", "coupons?code=MUCH10", token))
    }
}
