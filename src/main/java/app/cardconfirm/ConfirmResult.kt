/*
 * Lists the three outcomes a card confirmation can end with.
 */
package app.cardconfirm

sealed class ConfirmResult {
    object Confirmed : ConfirmResult()
    object Dismissed : ConfirmResult()
    object Reselect : ConfirmResult()
}
