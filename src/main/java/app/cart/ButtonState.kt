/*
 * Models the cart button as either enabled or disabled, with an optional reason when disabled.
 */
package app.cart

sealed interface ButtonState {

    data class DisabledButton(val reason: DisabledReason? = null) : ButtonState

    object EnabledButton : ButtonState {
        private val visible: Boolean = true
    }

}
