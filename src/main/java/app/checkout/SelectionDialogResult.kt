/*
 * The three outcomes of a selection dialog: confirm, pick again, or dismiss.
 */
package app.checkout

sealed interface SelectionDialogResult {
    data object Confirmed : SelectionDialogResult
    data object RemakeSelection : SelectionDialogResult
    data object Dismissed : SelectionDialogResult
}
