/*
 * Analytics events for the card payment confirmation screen. Each event has no parameters by
 * default and takes its control-group flag from AnalyticsEventUtils. The click event adds
 * button_type as "confirm" or "others".
 */
package app.checkout.analytics

import app.analytics3.Trackable
import app.analytics3.AnalyticsEventUtils

sealed class CheckoutEvent : Trackable {

    sealed class ButtonType(val label: String) {
        object ConfirmButtonType : ButtonType("confirm")
        object OthersButtonType : ButtonType("others")
    }

    override val params: Map<String, Any?>
        get() = emptyMap()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    object CheckoutCardConfirmationOpened : CheckoutEvent() {
        override val key: String = "payment_credit_confirmation_opened"
    }

    data class CheckoutCardConfirmationClicked(val buttonType: ButtonType) : CheckoutEvent() {
        override val params: Map<String, Any?> = mapOf(
                "button_type" to buttonType.label
        )

        override val key: String = "payment_credit_confirmation_clicked"
    }
}
