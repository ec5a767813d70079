package br.com.jalvirel.gastro.modules.bridge.checkout

import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.modules.pix.ui.PixActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The checkout's hand-off to the Pix payment (its own process, as each job test class has). */
@RunWith(AndroidJUnit4::class)
class AppCheckoutRouterPixTest {

    private fun lastCart() = AppRun.server.requests().last { it.method() == "POST" && it.path().endsWith("carts") }.body()

    @Test
    fun anOrderPaidWithPixOpensThePixPayment() {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from)
        AppRun.awaitText(checkout, "R$ 45,80")

        AppRun.tap(checkout, "Pix")
        AppRun.awaitUntil("the cart goes with Pix") { lastCart().contains("\"method\":\"PIX\"") }
        AppRun.awaitText(checkout, "Place order")
        AppRun.tap(checkout, "Place order")
        AppRun.awaitRequest("POST", "checkout")
        assertEquals(PixActivity::class.java.name, AppRun.awaitNextActivity(checkout).component?.className)
    }
}
