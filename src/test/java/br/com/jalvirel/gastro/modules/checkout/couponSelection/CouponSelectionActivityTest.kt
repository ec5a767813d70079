package br.com.jalvirel.gastro.modules.checkout.couponSelection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout.CheckoutLauncherImpl
import app.order3.ItemCategory
import app.order3.PaymentMethod
import app.order3.Price
import app.order3.ProductId
import app.order3.ProductOrder
import app.company.Credential
import app.storage.CredentialPreferenceStore
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.cart.domain.CartManagerImpl
import br.com.jalvirel.gastro.modules.cart.domain.model.CartCoupon
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutActivity
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutViewModel
import br.com.jalvirel.gastro.modules.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class CouponSelectionActivityTest {

    @Test
    fun theCheckoutsCouponButtonOpensTheCouponSelection() {
        // Signed in as the login job leaves it: Ana's session (seeded refresh token) in the app's credential store.
        val token = AppRun.server.tokenFor("ana@example.com")
        CredentialPreferenceStore(AppRun.context).save(Credential(token, "stub-refresh-ana", null))
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val pizza = ProductOrder(ProductId(101, 1011), "Pizza Margherita", Price.Normal(39.9), emptyList(), "", ItemCategory.Food)
        runBlocking {
            CartManagerImpl.createOrder("", "c-pizza", mapOf(pizza to 1), null, CartCoupon.Delivery(addressId = 1), PaymentMethod.Money(), null)
        }
        CheckoutLauncherImpl.launchCheckout(from)
        val checkout = AppRun.start<CheckoutActivity>(AppRun.awaitNextActivity(from))
        AppRun.awaitRequest("POST", "carts")

        ViewModelProvider(checkout)[CheckoutViewModel::class.java].addCoupon()
        val next = AppRun.awaitNextActivity(checkout)
        assertEquals(CouponSelectionActivity::class.java.name, next.component?.className)
        assertTrue(AppRun.start<CouponSelectionActivity>(next).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }
}
