/*
 * Warning content pairing an integer title with its message text.
 */
package app.orders.presentation

data class UiStateWarning(
    val title: Int,
    val message: String
)
