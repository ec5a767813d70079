/*
 * Checks that an order paid with Pix opens the Pix screen and that a failed payment's message
 * shows as an error. The test builds a one-pizza checkout and picks Pix. It waits until the cart
 * sent to the server names that method, then places the order. It then feeds a result back into
 * the checkout in place of the Pix screen.
 */
package br.com.jalvirel.gastro.modules.bridge.checkout

import android.app.Activity
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.modules.pix.ui.PixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The checkout's hand-off to the Pix payment (its own process, as each job test class has). */
@RunWith(AndroidJUnit4::class)
class AppCheckoutRouterPixTest {

    /**
     * Reads the body of the most recent POST to a carts path. It throws if no such request has
     * been made yet.
     */
    private fun lastCart() = AppRun.server.requests().last { it.method() == "POST" && it.path().endsWith("carts") }.body()

    @Test
    fun anOrderPaidWithPixOpensThePixPayment() {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from)
        AppRun.awaitText(checkout, "R$ 45,80")

        AppRun.tap(checkout, "Pix")
        // Picking Pix sends the cart again, with "method":"PIX" in its JSON.
        AppRun.awaitUntil("the cart goes with Pix") { lastCart().contains("\"method\":\"PIX\"") }
        AppRun.awaitText(checkout, "Place order")
        AppRun.tap(checkout, "Place order")
        AppRun.awaitRequest("POST", "checkout")
        val pix = AppRun.awaitNextActivity(checkout)
        // The Intent started after checkout must target PixActivity.
        assertEquals(PixActivity::class.java.name, pix.component?.className)

        // A Pix payment that fails comes back with its message, which the checkout shows as an error.
        shadowOf(checkout).receiveResult(pix, Activity.RESULT_OK, Intent().putExtra("error", "The bank refused the payment"))
        AppRun.awaitText(checkout, "The bank refused the payment")
        // The checkout's texts are passed as the failure message, so a failing run shows what the
        // screen held.
        assertTrue(AppRun.texts(checkout).toString(), "Error" in AppRun.texts(checkout))
    }
}
