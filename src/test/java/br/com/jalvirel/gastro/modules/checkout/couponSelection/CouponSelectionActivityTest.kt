/*
 * Follows a checkout into the coupon list and back. Picking a listed coupon and confirming closes
 * the list and asks the server to validate the coupon by its id. The checkout then shows the
 * coupon's line and the lower total.
 */
package br.com.jalvirel.gastro.modules.checkout.couponSelection

import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class CouponSelectionActivityTest {

    @Test
    fun aCouponPickedFromTheListGivesTheCheckoutItsDiscount() {
        AppRun.signIn()
        AppRun.chooseAddress()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from)
        AppRun.awaitText(checkout, "R$ 45,80")

        AppRun.tap(checkout, "Use coupon")
        // The list is started by hand from the intent the checkout launched, because Robolectric
        // only records started activities.
        val coupons = AppRun.start<CouponSelectionActivity>(AppRun.awaitNextActivity(checkout))
        AppRun.awaitText(coupons, "BEMVINDO")

        // BEMVINDO, picked and confirmed, takes 10 % off: the server validates it and the checkout shows the discount and the new total.
        AppRun.tap(coupons, "BEMVINDO")
        AppRun.tap(coupons, "Use coupon")
        AppRun.awaitUntil("the coupon screen closes") { coupons.isFinishing }
        assertTrue(AppRun.server.requests().any { it.path().endsWith("coupons/validation") && it.body().contains("cp-welcome") })
        // 45,80 − 41,81 = 3,99, which is 10 % of a 39,90 pizza line (half the 79,80 two-pizza line
        // in the checkout test), not 10 % of the 45,80 total.
        AppRun.awaitText(checkout, "R$ 41,81")
        assertTrue(AppRun.texts(checkout).toString(), AppRun.shows(checkout, "Cupom BEMVINDO"))
    }
}
