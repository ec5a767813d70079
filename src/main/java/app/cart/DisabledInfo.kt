/*
 * Holds an optional title and a required message, used as the extra detail inside a
 * DisabledReason.
 */
package app.cart

data class DisabledInfo(
    val title: String?,
    val message: String
)
