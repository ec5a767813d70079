/*
 * Walks a one-pizza checkout paid by Pix up to PixActivity and checks how that screen ends. A paid
 * bank notice from the stub server must finish it with Success for the order, and the checkout
 * then takes that result. An expired notice must finish it with an Error. payByPix returns the
 * checkout, the intent that started the Pix screen, and the running screen. The intent is needed
 * for its order param and for handing the result back.
 */
package br.com.jalvirel.gastro.modules.pix.ui

import android.content.ClipboardManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.order3.PaymentMethod
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutViewModel
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.modules.pix.PixOrderParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pix.PixLauncherResult
import pix.PixOrderContract
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class PixActivityTest {

    @Test
    fun aPixOrderShowsItsCodeWaitsForTheBankAndReturnsToTheOrder() {
        val (checkout, request, pix) = payByPix()
        // The order id comes from the PixOrderParam parcel under pix_order, the same id the bank
        // notice and the result refer to.
        val orderId = request.getParcelableExtra<PixOrderParam>("pix_order")!!.pixOrder.orderId
        AppRun.tap(pix, "Copy code")
        val clipboard = AppRun.context.getSystemService(ClipboardManager::class.java)!!
        // The copied text only has to contain the marker the screen also shows.
        assertTrue(clipboard.primaryClip.toString(), clipboard.primaryClip!!.getItemAt(0).text.contains("br.gov.bcb.pix"))

        // Polling alone pays nothing: the screen waits for the bank.
        AppRun.awaitIdle(Duration.ofSeconds(3))
        assertFalse(pix.isFinishing)
        // Only this notice from the stub server moves the payment to paid.
        AppRun.server.bankNotice(orderId, "paid")
        AppRun.awaitUntil("the Pix screen closes once paid") { pix.isFinishing }

        // The result code and intent the screen set are decoded with PixOrderContract, as a caller
        // would, and must equal Success for this order.
        assertEquals(PixLauncherResult.Success(orderId), PixOrderContract().parseResult(shadowOf(pix).resultCode, shadowOf(pix).resultIntent))
        // The checkout takes the result and hands over to the order screen.
        shadowOf(checkout).receiveResult(request, shadowOf(pix).resultCode, shadowOf(pix).resultIntent)
        AppRun.awaitUntil("the checkout hands over to the order") { checkout.isFinishing }
    }

    @Test
    fun anExpiredPixPaymentEndsWithItsError() {
        val (_, request, pix) = payByPix()
        AppRun.server.bankNotice(request.getParcelableExtra<PixOrderParam>("pix_order")!!.pixOrder.orderId, "expired")
        AppRun.awaitUntil("the Pix screen closes") { pix.isFinishing }

        // An expired notice must come back as Error carrying exactly this message.
        assertEquals(
            PixLauncherResult.Error("O prazo do pagamento Pix acabou"),
            PixOrderContract().parseResult(shadowOf(pix).resultCode, shadowOf(pix).resultIntent),
        )
    }

    /** A signed-in user's one-pizza checkout paid by Pix, up to the Pix screen showing its code. */
    private fun payByPix(): Triple<androidx.appcompat.app.AppCompatActivity, android.content.Intent, PixActivity> {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from, payment = PaymentMethod.PixPayment)
        val viewModel = ViewModelProvider(checkout)[CheckoutViewModel::class.java]
        AppRun.awaitUntil("the server prices the cart") { viewModel.state.value.orderTotal > 0 }
        viewModel.doCheckout()
        // For a Pix payment, doCheckout starts the Pix screen; that intent is kept as the request
        // for the result later.
        val request = AppRun.awaitNextActivity(checkout)
        val pix = AppRun.start<PixActivity>(request)
        // Waits for both the code and the copy button, since the first test taps the button right
        // away.
        AppRun.awaitUntil("the Pix code shows") { AppRun.shows(pix, "br.gov.bcb.pix") && AppRun.shows(pix, "Copy code") }
        return Triple(checkout, request, pix)
    }
}
