/*
 * Carries the card name and number shown for confirmation.
 */
package app.cardconfirm

data class SelectedCardToConfirm(val name: String, val number: String)
