/*
 * Launches TalsaTroActivity with the current card id under "SELECTED_CARD_ID" and converts the
 * returned intent into a SelectionResult from the parcelable stored under "CARD".
 */
package br.com.jalvirel.gastro.modules.card.listing.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class CardSelectionContract : ActivityResultContract<String?, SelectionResult>() {
    override fun createIntent(
        context: Context,
        input: String?,
    ): Intent = Intent(context, TalsaTroActivity::class.java).apply {
        putExtra("SELECTED_CARD_ID", input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): SelectionResult {
        // The result code is not checked; a "CARD" extra gives Selected, and a null intent or
        // missing extra gives NoneSelected.
        val selectedCard: SelectedCardResult? = intent
            ?.getParcelableExtra("CARD")
        return when {
            selectedCard != null -> SelectionResult.Selected(selectedCard)
            else -> SelectionResult.NoneSelected
        }
    }
}
