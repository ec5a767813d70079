/*
 * Outcome of the card picker: a chosen card, or nothing.
 */
package br.com.jalvirel.gastro.modules.card.listing.ui

sealed class SelectionResult {
    class Selected(val selectedResult: SelectedCardResult) : SelectionResult()
    data object NoneSelected : SelectionResult()
}
