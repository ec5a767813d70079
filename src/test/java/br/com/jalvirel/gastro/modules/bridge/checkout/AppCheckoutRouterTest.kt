/*
 * Checks where each checkout entry leads and that answers from other screens go back into the
 * cart. Taps open the store, a product, the address list and the card list, and each one's started
 * Intent is checked. The address and card answers are fed back through Robolectric's
 * receiveResult. The test then waits on the fake server's log until the next cart POST carries the
 * picked address id or card id.
 */
package br.com.jalvirel.gastro.modules.bridge.checkout

import android.app.Activity
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.modules.addresses.AddressesActivity
import br.com.jalvirel.gastro.modules.card.listing.ui.SelectedCardResult
import br.com.jalvirel.gastro.modules.card.listing.ui.TalsaTroActivity
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AppCheckoutRouterTest {

    /**
     * Reads the body of the latest POST to a carts path; it throws if there is none.
     */
    private fun lastCart() = AppRun.server.requests().last { it.method() == "POST" && it.path().endsWith("carts") }.body()

    @Test
    fun fromCheckoutTheUserReachesStoreProductAddressAndCardAndTheAnswersComeBack() {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from)
        AppRun.awaitText(checkout, "R$ 45,80")

        // The store, to add products, and a product of the cart, to change it.
        AppRun.tap(checkout, "Add products")
        val store = AppRun.awaitNextActivity(checkout)
        // Comparing pairs checks the store's class and its EXTRA_COMPANY_ID "c-pizza" in one
        // assertion.
        assertEquals(CompanyActivity::class.java.name to "c-pizza", store.component?.className to store.getStringExtra("EXTRA_COMPANY_ID"))
        AppRun.tap(checkout, "Pizza Margherita")
        // Only the class name's suffix is checked.
        assertTrue(AppRun.awaitNextActivity(checkout).component!!.className.endsWith("ProductMenuActivity"))

        // The address list answers with the address picked; checkout sends it to the server.
        AppRun.tap(checkout, "Change")
        val addresses = AppRun.awaitNextActivity(checkout)
        assertEquals(AddressesActivity::class.java.name, addresses.component?.className)
        // The request count before the answer makes the wait below need a new request. An earlier
        // cart body cannot satisfy it.
        val carts = AppRun.server.requests().size
        // The returned Address carries id 1, which should show up in the cart JSON as
        // "address_id":1.
        shadowOf(checkout).receiveResult(addresses, Activity.RESULT_OK, Intent().putExtra("ADDRESS", Address(id = 1, formatted = "Avenida Paulista, 1000")))
        AppRun.awaitUntil("the cart goes with the address") { AppRun.server.requests().size > carts && lastCart().contains("\"address_id\":1") }

        // The card list answers with Ana's saved card; checkout pays with it.
        AppRun.tap(checkout, "Cartão de crédito")
        val cards = AppRun.awaitNextActivity(checkout)
        assertEquals(TalsaTroActivity::class.java.name, cards.component?.className)
        // The card answer is a SelectedCardResult with id "card-1", last digits "1111" and
        // nickname "Meu Visa"; the cart is then expected to carry the id.
        shadowOf(checkout).receiveResult(cards, Activity.RESULT_OK, Intent().putExtra("CARD", SelectedCardResult("card-1", "1111", "Meu Visa", false)))
        AppRun.awaitUntil("the cart goes with the card") { lastCart().contains("card-1") }
    }
}
