/*
 * Opens the invoice-document sheet from a one-pizza checkout and checks that an invalid CPF shows
 * the error. It then saves a valid one and checks that the placed order sends it unmasked while
 * the checkout shows it masked.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.invoicedocument

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class InvoiceDocumentBottomSheetTest {

    /**
     * Waits until the typed text is on screen and the app is idle, so validation has run before
     * the caller checks for the error.
     */
    private fun enter(checkout: Activity, document: String) {
        AppRun.type(checkout, "CPF/CNPJ", document)
        AppRun.awaitText(checkout, document)
        AppRun.awaitIdle()
    }

    @Test
    fun aValidCpfIsStoredOnTheOrderAndAnInvalidOneShowsTheError() {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from)
        AppRun.awaitText(checkout, "R$ 45,80")

        AppRun.tap(checkout, "Add")
        AppRun.awaitText(checkout, "Enter the CPF or CNPJ for the invoice")
        enter(checkout, "52998224724")
        assertTrue(AppRun.texts(checkout).toString(), AppRun.shows(checkout, "Invalid CPF or CNPJ"))

        enter(checkout, "52998224725")
        AppRun.tap(checkout, "Save")
        AppRun.awaitText(checkout, "529.982.247-25")
        AppRun.tap(checkout, "Place order")
        AppRun.awaitRequest("POST", "checkout")
        val order = AppRun.server.requests().last { it.path().endsWith("checkout") }.body()
        // Only digits are sent; the mask shown in the checkout is not part of the request.
        assertTrue(order, order.contains("\"invoice_document_number\":\"52998224725\""))
    }
}
