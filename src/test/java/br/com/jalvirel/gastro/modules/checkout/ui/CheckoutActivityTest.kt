/*
 * Walks a signed-in user through a one-pizza checkout. Raising and lowering the quantity reprices
 * the cart on the server. Placing the order posts it and starts the order screen with the new
 * order's id, which the test reads back from the server's request log.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.ShadowTaskStackInstrumentation
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.modules.orders.ui.OrderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowTaskStackInstrumentation::class])
class CheckoutActivityTest {

    @Test
    fun theUserChangesQuantitiesPlacesTheOrderAndLandsOnTheOrderScreen() {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from)
        AppRun.awaitUntil("the server prices the cart") { AppRun.shows(checkout, "R$ 45,80") }

        // Two pizzas, priced by the server: the line shows twice the unit price; then back to one.
        AppRun.tap(checkout, "Add icon")
        // With two pizzas the line is 79,80 (2 × 39,90) and the total is 85,70. The 5,90 above the
        // line is the same as with one pizza: 45,80 − 39,90.
        AppRun.awaitUntil("the total follows the quantity") { AppRun.shows(checkout, "R$ 85,70") }
        assertEquals(AppRun.texts(checkout).toString(), listOf("R$ 79,80", "Edit"), listOf("R$ 79,80", "Edit").filter { AppRun.shows(checkout, it) })
        AppRun.tap(checkout, "Remove icon")
        AppRun.awaitUntil("the total follows the quantity") { AppRun.shows(checkout, "R$ 45,80") }

        AppRun.tap(checkout, "Place order")
        AppRun.awaitRequest("POST", "checkout")
        // The first intent launched after the POST may be another screen, so one more is awaited
        // when it is not the order screen.
        val order = AppRun.awaitNextActivity(checkout).let { if (it.component?.className == OrderActivity::class.java.name) it else AppRun.awaitNextActivity(checkout) }
        assertEquals(OrderActivity::class.java.name, order.component?.className)
        // The id is the path segment before /resume; for example, …/orders/o-7/resume gives o-7.
        val created = AppRun.server.requests().map { it.path() }.first { it.endsWith("/resume") }.substringBefore("/resume").substringAfterLast("/")
        assertEquals(created, order.getStringExtra("PARAM_ORDER_ID"))
        AppRun.start<OrderActivity>(order)
        // The order screen must fetch exactly the order the checkout created.
        AppRun.awaitRequest("GET", "users/me/orders/$created")
    }
}
