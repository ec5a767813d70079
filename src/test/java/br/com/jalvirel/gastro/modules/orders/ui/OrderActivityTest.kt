package br.com.jalvirel.gastro.modules.orders.ui

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout.CheckoutLauncherImpl
import app.company.Credential
import app.order3.ItemCategory
import app.order3.PaymentMethod
import app.order3.Price
import app.order3.ProductId
import app.order3.ProductOrder
import app.orders.presentation.OrderTrackingState
import app.storage.CredentialPreferenceStore
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.cart.domain.CartManagerImpl
import br.com.jalvirel.gastro.modules.cart.domain.model.CartCoupon
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutActivity
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutViewModel
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.modules.ordertracking.OrderTrackingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import pix.DefaultSimplePixLauncher

@RunWith(AndroidJUnit4::class)
class OrderActivityTest {

    @Test
    fun theOrderPlacedByACheckoutOpensAndLoadsFromTheServer() {
        // Signed in as the login job leaves it; one pizza delivered to Ana's seeded address, paid in cash.
        val token = AppRun.server.tokenFor("ana@example.com")
        CredentialPreferenceStore(AppRun.context).save(Credential(token, "stub-refresh-ana", null))
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val pizza = ProductOrder(ProductId(101, 1011), "Pizza Margherita", Price.Normal(39.9), emptyList(), "", ItemCategory.Food)
        runBlocking {
            CartManagerImpl.createOrder("", "c-pizza", mapOf(pizza to 1), null, CartCoupon.Delivery(addressId = 1), PaymentMethod.Money(), null)
        }
        CheckoutLauncherImpl.launchCheckout(from)
        val checkout = AppRun.start<CheckoutActivity>(AppRun.awaitNextActivity(from))
        val checkoutViewModel = ViewModelProvider(checkout)[CheckoutViewModel::class.java]
        AppRun.awaitUntil("the server prices the cart") { checkoutViewModel.state.value.orderTotal > 0 }
        checkoutViewModel.doCheckout()

        // The new order's id, as the app asked the server for its resume after the checkout.
        AppRun.awaitUntil("the checkout closes") { checkout.isFinishing }
        val resume = AppRun.server.requests().map { it.path() }.first { it.contains("/resume") }
        DefaultSimplePixLauncher.openOrder(from, resume.substringBefore("/resume").substringAfterLast("/"))
        val next = AppRun.awaitNextActivity(from)
        val order = AppRun.start<OrderActivity>(next)
        AppRun.awaitRequest("GET", "users/me/orders/" + next.getStringExtra("PARAM_ORDER_ID"))
        val viewModel = ViewModelProvider(order)[OrderViewModel::class.java]
        AppRun.awaitUntil("the order loads") { viewModel.getState().value !is OrderTrackingState.LoadingState }
        val state = viewModel.getState().value
        assertTrue(state.toString(), state is OrderTrackingState.RunningState && state.order.toString().contains("Pizzaria Bella Napoli"))

        // Its map button opens the live tracking of that order.
        viewModel.onShowMapClick()
        val tracking = AppRun.start<OrderTrackingActivity>(AppRun.awaitNextActivity(order))
        assertTrue(tracking.order.toString(), tracking.order?.id == next.getStringExtra("PARAM_ORDER_ID"))
    }
}
