/*
 * Places a one-pizza order paid by card machine on delivery. It then reads the user's orders
 * straight from the server with the sign-in token and checks that the stored order names the
 * machine's brand.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.order3.PaymentMethod
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.net.URL

@RunWith(AndroidJUnit4::class)
class CheckoutByCardMachineTest {

    @Test
    fun anOrderPaidByTheCardMachineOnDeliveryCarriesTheBrandTheStoreTakes() {
        val token = AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from, payment = PaymentMethod.Machine(brandId = 2, brand = "Visa"))

        val viewModel = ViewModelProvider(checkout)[CheckoutViewModel::class.java]
        // A positive orderTotal means the server has priced the cart. doCheckout is then called on
        // the view model directly instead of through a tap.
        AppRun.awaitUntil("the server prices the cart") { viewModel.state.value.orderTotal > 0 }
        viewModel.doCheckout()
        AppRun.awaitUntil("the checkout closes") { checkout.isFinishing }
        val orders = URL(AppRun.server.baseUrl() + "users/me/orders").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer $token") }.getInputStream().reader().readText()
        assertTrue(orders, orders.contains("\"machine_name\":\"Visa\""))
    }
}
