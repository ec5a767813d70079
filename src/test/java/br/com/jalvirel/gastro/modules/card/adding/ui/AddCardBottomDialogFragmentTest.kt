package br.com.jalvirel.gastro.modules.card.adding.ui

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.card.listing.ui.CardSelectionContract
import br.com.jalvirel.gastro.modules.card.listing.ui.SelectionResult
import br.com.jalvirel.gastro.modules.card.listing.ui.TalsaTroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AndroidJUnit4::class)
class AddCardBottomDialogFragmentTest {

    @Test
    fun aCardTypedIntoTheSheetIsTokenizedSavedAndPicked() {
        AppRun.signIn()
        val cards = AppRun.start<TalsaTroActivity>(CardSelectionContract().createIntent(AppRun.context, null))
        AppRun.awaitUntil("the list shows the saved card") { AppRun.shows(cards, "Meu Visa") }
        AppRun.tap(cards, "Add card")
        AppRun.awaitUntil("the add-card sheet opens") { AppRun.shows(cards, "Enter the card details") }

        // A 17th digit typed is left out of the shown number.
        AppRun.type(cards, "Card number", "55555555555544441")
        assertTrue(AppRun.shows(cards, "5555 5555 5555 4444"))
        AppRun.type(cards, "5555 5555 5555 4444", "5555555555554444")
        AppRun.awaitRequest("GET", "cards/bin/555555")
        // The expiry field shares its row with the CVV field, so a tap can reach it: at least a third as wide as the full-width card number field.
        val expiryWidth = AppRun.field(cards, "Expiry date").size.width
        val rowWidth = AppRun.field(cards, "5555 5555 5555 4444").size.width
        assertTrue("expiry $expiryWidth px of $rowWidth px", expiryWidth * 3 >= rowWidth)
        AppRun.type(cards, "Expiry date", "12/2030")  // as its hint MM/YYYY says
        AppRun.type(cards, "CVV", "123")
        AppRun.type(cards, "Holder name", "Ana Souza")
        AppRun.type(cards, "Holder CPF", "52998224725")
        AppRun.tap(cards, "Save")

        AppRun.awaitRequest("POST", "cards/tokens")
        AppRun.awaitRequest("POST", "users/me/cards")
        AppRun.awaitUntil("the list closes with the new card") { cards.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(cards).resultCode)
        val picked = CardSelectionContract().parseResult(shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        val card = (picked as SelectionResult.Selected).selectedResult
        assertTrue(card.toString(), card.maskedNumber.endsWith("4444"))

        // Opened again, the list shows it beside the saved one.
        val again = AppRun.start<TalsaTroActivity>(CardSelectionContract().createIntent(AppRun.context, null))
        AppRun.awaitUntil("the list shows the new card") { AppRun.shows(again, "4444") && AppRun.shows(again, "Meu Visa") }
    }

    companion object {
        /** The BIN lookup runs with its remote flag on. */
        @BeforeClass
        @JvmStatic
        fun binValidationOn() {
            val settings = File.createTempFile("remote-config", ".properties")
            settings.writeText("is_bin_validation_enabled=true\n")
            System.setProperty("remoteconfig.settings", settings.path)
        }
    }
}
