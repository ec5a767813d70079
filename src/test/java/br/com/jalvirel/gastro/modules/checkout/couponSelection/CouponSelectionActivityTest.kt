package br.com.jalvirel.gastro.modules.checkout.couponSelection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutViewModel
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class CouponSelectionActivityTest {

    @Test
    fun theCheckoutsCouponButtonOpensTheCouponSelection() {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from)
        AppRun.awaitRequest("POST", "carts")

        ViewModelProvider(checkout)[CheckoutViewModel::class.java].addCoupon()
        val next = AppRun.awaitNextActivity(checkout)
        assertEquals(CouponSelectionActivity::class.java.name, next.component?.className)
        assertTrue(AppRun.start<CouponSelectionActivity>(next).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }
}
