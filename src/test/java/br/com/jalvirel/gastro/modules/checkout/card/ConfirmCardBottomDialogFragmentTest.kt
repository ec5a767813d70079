/*
 * Drives a one-pizza checkout paid with a saved online card. Placing the order stops at a
 * confirmation sheet that shows the card's last digits, and only the sheet's Confirm sends the
 * checkout request. The test then checks that the request body carries the card's id.
 */
package br.com.jalvirel.gastro.modules.checkout.card

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.order3.PaymentMethod
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class ConfirmCardBottomDialogFragmentTest {

    @Test
    fun anOrderPaidWithASavedCardWaitsForTheUserToConfirmTheCard() {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The cart pays with Ana's saved card, as a cart kept from an earlier checkout does.
        val checkout = AppRun.checkoutOfOnePizza(from, payment = PaymentMethod.Online("card-1", "•••• 1111", "Meu Visa", false))
        AppRun.awaitUntil("the server prices the cart") { AppRun.shows(checkout, "R$ 45,80") && AppRun.shows(checkout, "Place order") }

        AppRun.tap(checkout, "Place order")
        AppRun.awaitText(checkout, "Pay with this card?")
        AppRun.awaitText(checkout, "1111")
        // Before Confirm, no request path ends in checkout, so tapping Place order alone must not
        // submit the order.
        assertFalse(AppRun.server.requests().any { it.path().endsWith("checkout") })

        AppRun.tap(checkout, "Confirm")
        AppRun.awaitRequest("POST", "checkout")
        // The last matching request is read, so it is the one Confirm sent.
        val order = AppRun.server.requests().last { it.path().endsWith("checkout") }.body()
        assertTrue(order, order.contains("card-1"))
    }
}
