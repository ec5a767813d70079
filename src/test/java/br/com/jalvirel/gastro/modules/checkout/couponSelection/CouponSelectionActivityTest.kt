package br.com.jalvirel.gastro.modules.checkout.couponSelection

import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.support.LocationPreferences
import app.ui.binding.FormBinding
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.ComposeNodes
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class CouponSelectionActivityTest {

    private fun CouponSelectionActivity.apply(code: String) {
        val form = FormBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        form.edtCouponInput.setText(code)
        form.titleText.performClick()
    }

    @Test
    fun aCouponTheServerValidatesGivesTheCheckoutItsDiscount() {
        AppRun.signIn()
        // Ana's delivery address, as the address selection at home leaves it.
        LocationPreferences.locationLatitude = -23.5649f
        LocationPreferences.locationLongitude = -46.6519f
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from)
        ComposeNodes.await("R$ 45,80")

        ComposeNodes.click("Use coupon")
        val coupons = AppRun.start<CouponSelectionActivity>(AppRun.awaitNextActivity(checkout))
        AppRun.awaitRequest("GET", "coupons")

        // BEMVINDO takes 10 % off: the checkout shows the discount and the new total.
        coupons.apply("BEMVINDO")
        AppRun.awaitUntil("the coupon screen closes") { coupons.isFinishing }
        ComposeNodes.await("R$ 41,81")
        assertTrue(ComposeNodes.texts(), ComposeNodes.find("Cupom BEMVINDO") != null)
        val cart = AppRun.server.requests().last { it.path().endsWith("carts") }.body()
        assertTrue(cart, cart.contains("\"coupon\":{\"id\":\"cp-welcome\""))
    }
}
