package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.net.URL

@RunWith(AndroidJUnit4::class)
class CheckoutActivityTest {

    @Test
    fun aSignedInUsersCartIsCheckedOutAndTheServerCreatesTheOrder() {
        val token = AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from)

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
