/*
 * Declares the suspending contract for asking the user to confirm a card.
 */
package app.cardconfirm

import androidx.appcompat.app.AppCompatActivity

interface CardConfirmation {
    suspend fun confirm(
        activity: AppCompatActivity,
        selectedCard: SelectedCardToConfirm,
    ): ConfirmResult
}
