/*
 * Explains a disabled state with a message and optional extra DisabledInfo.
 */
package app.cart

data class DisabledReason(
    val message: String,
    val info: DisabledInfo? = null
) {
    companion object {
        private val empty = DisabledReason(message = "")
    }
}
