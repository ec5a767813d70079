/*
 * Covers OrderActivity in two ways. In the first, an order made by a real checkout is reopened,
 * loads from the server, and its map button leads to OrderTrackingActivity. In the second, an
 * order opened from the orders tab shows the server's prices and payment, then switches to
 * confirmed when an order push arrives. ViewModelProvider on the running activity gives the same
 * ViewModel instance the screen uses, so its state can be read directly.
 */
package br.com.jalvirel.gastro.modules.orders.ui

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.orders.presentation.OrderTrackingState
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import br.com.jalvirel.gastro.modules.push.DMFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutViewModel
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.modules.ordertracking.OrderTrackingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import pix.DefaultSimplePixLauncher

@RunWith(AndroidJUnit4::class)
class OrderActivityTest {

    @Test
    fun theOrderPlacedByACheckoutOpensAndLoadsFromTheServer() {
        AppRun.signIn()
        // LoginActivity only serves as a host to launch from; what it starts is read with
        // AppRun.awaitNextActivity.
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from)
        val checkoutViewModel = ViewModelProvider(checkout)[CheckoutViewModel::class.java]
        // doCheckout is called only after the server has priced the cart, seen as orderTotal above
        // zero.
        AppRun.awaitUntil("the server prices the cart") { checkoutViewModel.state.value.orderTotal > 0 }
        checkoutViewModel.doCheckout()

        // The new order's id, as the app asked the server for its resume after the checkout.
        AppRun.awaitUntil("the checkout closes") { checkout.isFinishing }
        // The id is the path segment just before /resume: for a path ending in orders/42/resume,
        // substringBefore leaves .../orders/42 and substringAfterLast gives 42.
        val resume = AppRun.server.requests().map { it.path() }.first { it.contains("/resume") }
        DefaultSimplePixLauncher.openOrder(from, resume.substringBefore("/resume").substringAfterLast("/"))
        val next = AppRun.awaitNextActivity(from)
        val order = AppRun.start<OrderActivity>(next)
        // Waits for the screen's GET of that order, so the state checked next comes from the
        // server's answer.
        AppRun.awaitRequest("GET", "users/me/orders/" + next.getStringExtra("PARAM_ORDER_ID"))
        val viewModel = ViewModelProvider(order)[OrderViewModel::class.java]
        // Any state other than LoadingState ends the wait, errors included; the assertion then
        // requires RunningState with the store's name in the order.
        AppRun.awaitUntil("the order loads") { viewModel.getState().value !is OrderTrackingState.LoadingState }
        val state = viewModel.getState().value
        assertTrue(state.toString(), state is OrderTrackingState.RunningState && state.order.toString().contains("Pizzaria Bella Napoli"))

        // Its map button opens the live tracking of that order.
        viewModel.onShowMapClick()
        val tracking = AppRun.start<OrderTrackingActivity>(AppRun.awaitNextActivity(order))
        // The tracking screen must carry the same order id the order screen was opened with.
        assertTrue(tracking.order.toString(), tracking.order?.id == next.getStringExtra("PARAM_ORDER_ID"))
    }

    @Test
    fun theOrderScreenOpenedFromTheOrdersTabFollowsTheServerWhenAnOrderPushArrives() {
        val token = AppRun.signIn()
        // Two burgers well done and fries, paid in cash with change for R$ 100.
        val burgers = """"company_uuid":"c-burger","products":[{"id":201,"size_id":2011,"quantity":2,"items":[{"id":212,"quantity":1}]},{"id":202,"size_id":2021,"quantity":1,"items":[]}]"""
        val placed = OrderRun.placeOrder(token, cart = burgers, change = 100)
        val order = OrderRun.openFromOrdersTab("Order ${placed["code"].asString} in progress")
        AppRun.awaitUntil("the order shows, waiting for the store") { AppRun.shows(order, "Restaurant: Burger House") }
        // Before any push the order is still waiting for the store, so no confirmation time is
        // shown.
        assertFalse(AppRun.shows(order, "Confirmed at"))
        // Its lines, sums and payment as the server priced them, each once.
        val texts = AppRun.texts(order)
        val figures = listOf("R$ 28,90", "R$ 14,00", "Subtotal", "R$ 71,80", "R$ 7,00", "Total", "R$ 78,80")
        // Filtering the screen's texts down to the expected figures and comparing lists checks
        // both their order and that each appears once; 2 × 28,90 + 14,00 = 71,80, plus 7,00 gives
        // 78,80.
        assertEquals(texts.toString(), figures, texts.filter { it in figures })
        assertTrue(texts.toString(), texts.any { "Cash, change for R$ 100,00" in it })

        // The store confirms it; the server's push reaches the app's messaging service, and the screen asks again.
        val push = RemoteMessage.Builder("app").setData(
            mapOf("order_id" to placed["id"].asString, "order_code" to placed["code"].asString, "order_status" to "OPENED", "order_stage" to "CONFIRMED"),
        ).build()
        Robolectric.buildService(DMFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        // Polling covers the round trip from the push to the server's new answer reaching the
        // screen.
        AppRun.awaitUntil("the screen shows the confirmation") { AppRun.shows(order, "Confirmed at") }
    }
}
