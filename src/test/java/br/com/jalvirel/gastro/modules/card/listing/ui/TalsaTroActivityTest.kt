/*
 * Checks picking a saved card and removing it. The first launch taps the card, and the contract's
 * parseResult turns the finished screen's result into a Selected result with id "card-1". The
 * second launch passes "card-1" where the first passed null. There "Remove" is tapped, then tapped
 * again with the confirmation shown. The test then waits for a DELETE on that card and the empty
 * list's message.
 */
package br.com.jalvirel.gastro.modules.card.listing.ui

import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class TalsaTroActivityTest {

    @Test
    fun theUserPicksASavedCardFromTheServerAndDeletesIt() {
        AppRun.signIn()
        val contract = CardSelectionContract()
        val picking = AppRun.start<TalsaTroActivity>(contract.createIntent(AppRun.context, null))
        AppRun.awaitUntil("the list shows the user's card") { AppRun.shows(picking, "Meu Visa") && AppRun.shows(picking, "1111") }
        AppRun.tap(picking, "Meu Visa")
        AppRun.awaitUntil("the picked card goes back") { picking.isFinishing }
        // The cast throws if the result is not SelectionResult.Selected.
        val picked = contract.parseResult(shadowOf(picking).resultCode, shadowOf(picking).resultIntent)
        assertEquals("card-1", (picked as SelectionResult.Selected).selectedResult.id)

        val removing = AppRun.start<TalsaTroActivity>(contract.createIntent(AppRun.context, "card-1"))
        AppRun.awaitUntil("the list shows the user's card") { AppRun.shows(removing, "Meu Visa") }
        AppRun.tap(removing, "Remove")
        // "Cancel" appearing means the confirmation is up, so the next "Remove" tap is made there.
        AppRun.awaitUntil("the removal is asked to confirm") { AppRun.shows(removing, "Cancel") }
        AppRun.tap(removing, "Remove")
        AppRun.awaitRequest("DELETE", "users/me/cards/card-1")
        // With the only card gone, the list shows its empty message.
        AppRun.awaitUntil("the card leaves the list") { !AppRun.shows(removing, "Meu Visa") && AppRun.shows(removing, "You have no saved cards yet.") }
    }
}
