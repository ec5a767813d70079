/*
 * Checks that a card's new nickname is sent to the server and replaces the old one in the list.
 * The list opens with the saved card, and "Edit card" opens a sheet whose field holds the
 * nickname. After the new text is saved, the test waits for a PATCH on the card's path and for the
 * list to show only the new name.
 */
package br.com.jalvirel.gastro.modules.card.editing.ui

import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.card.listing.ui.CardSelectionContract
import br.com.jalvirel.gastro.modules.card.listing.ui.TalsaTroActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(AndroidJUnit4::class)
class EditCardBottomDialogFragmentTest {

    @Test
    fun aCardsNewNicknameIsSavedOnTheServerAndShownInTheList() {
        AppRun.signIn()
        val cards = AppRun.start<TalsaTroActivity>(CardSelectionContract().createIntent(AppRun.context, null))
        AppRun.awaitUntil("the list shows the saved card") { AppRun.shows(cards, "Meu Visa") }
        AppRun.tap(cards, "Edit card")
        AppRun.awaitUntil("the edit sheet opens") { AppRun.shows(cards, "Card nickname") }

        // The field holds the card's nickname; the user types a new one over it.

        AppRun.type(cards, "Meu Visa", "Cartao da Ana")
        AppRun.tap(cards, "Save")

        AppRun.awaitRequest("PATCH", "users/me/cards/card-1")
        // Both checks are required, so the wait only ends once the old nickname has gone from the
        // list.
        AppRun.awaitUntil("the list shows the new nickname") { AppRun.shows(cards, "Cartao da Ana") && !AppRun.shows(cards, "Meu Visa") }
    }

    /**
     * The flag file is written once before any test, so the card screen reads it when it starts.
     */
    companion object {
        /** Card editing is offered with its remote flag on. */
        @BeforeClass
        @JvmStatic
        fun cardEditingOn() {
            val settings = File.createTempFile("remote-config", ".properties")
            settings.writeText("is_edit_card_enabled=true\n")
            // The "remoteconfig.settings" system property points remote config at this file.
            System.setProperty("remoteconfig.settings", settings.path)
        }
    }
}
