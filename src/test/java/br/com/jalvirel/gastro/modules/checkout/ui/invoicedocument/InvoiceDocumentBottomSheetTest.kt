package br.com.jalvirel.gastro.modules.checkout.ui.invoicedocument

import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.ComposeNodes
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class InvoiceDocumentBottomSheetTest {

    private fun enter(document: String) {
        ComposeNodes.type("CPF/CNPJ", document)
        ComposeNodes.await(document)
        ComposeNodes.keyboardAction(document)
        AppRun.awaitIdle()
    }

    @Test
    fun aValidCpfIsStoredOnTheOrderAndAnInvalidOneShowsTheError() {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppRun.checkoutOfOnePizza(from)
        ComposeNodes.await("R$ 45,80")

        ComposeNodes.click("Add")
        ComposeNodes.await("Enter the CPF or CNPJ for the invoice")
        enter("52998224724")
        assertTrue(ComposeNodes.texts(), ComposeNodes.find("Invalid CPF or CNPJ") != null)

        enter("52998224725")
        ComposeNodes.click("Save")
        ComposeNodes.await("529.982.247-25")
        ComposeNodes.click("Place order")
        AppRun.awaitRequest("POST", "checkout")
        val order = AppRun.server.requests().last { it.path().endsWith("checkout") }.body()
        assertTrue(order, order.contains("\"invoice_document_number\":\"52998224725\""))
    }
}
