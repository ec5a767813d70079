package br.com.jalvirel.gastro.modules.checkout.ui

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
import br.com.jalvirel.gastro.modules.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.net.URL

@RunWith(AndroidJUnit4::class)
class CheckoutActivityTest {

    @Test
    fun aSignedInUsersCartIsCheckedOutAndTheServerCreatesTheOrder() {
        // Signed in as the login job leaves it: Ana's session (seeded refresh token) in the app's credential store.
        val token = AppRun.server.tokenFor("ana@example.com")
        CredentialPreferenceStore(AppRun.context).save(Credential(token, "stub-refresh-ana", null))
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // One pizza delivered to Ana's seeded address, paid in cash.
        val pizza = ProductOrder(ProductId(101, 1011), "Pizza Margherita", Price.Normal(39.9), emptyList(), "", ItemCategory.Food)
        runBlocking {
            CartManagerImpl.createOrder("", "c-pizza", mapOf(pizza to 1), null, CartCoupon.Delivery(addressId = 1), PaymentMethod.Money(), null)
        }
        CheckoutLauncherImpl.launchCheckout(from)
        val checkout = AppRun.start<CheckoutActivity>(AppRun.awaitNextActivity(from))

        val viewModel = ViewModelProvider(checkout)[CheckoutViewModel::class.java]
        AppRun.awaitUntil("the server prices the cart") { viewModel.state.value.orderTotal > 0 }
        viewModel.doCheckout()
        AppRun.awaitRequest("POST", "checkout")

        // The checkout closed (whether it opened the order screen is still open: see OrderActivityTest).
        AppRun.awaitUntil("the checkout closes") { checkout.isFinishing }
        val orders = URL(AppRun.server.baseUrl() + "users/me/orders").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer $token") }.getInputStream().reader().readText()
        assertTrue(orders, orders.contains("Pizzaria Bella Napoli"))
    }
}
