/*
 * Models each order-tracking screen state as one sealed hierarchy, in which interface getters
 * supply defaults that the data classes override. Loading and error states hold no real order.
 * Running, cancelled and done states hold the mapped order and turn the help section on by
 * default. Because the states are data classes, a refresh flag can be changed with copy without
 * rebuilding the order.
 */
package app.orders.presentation

import ui.widgets.GeneralError

sealed interface OrderTrackingState {

    val orderCode: String?
        get() = null

    /**
     * A placeholder order with blank fields, cash payment and pick-up, so states without data
     * still return a non-null order.
     */
    val order: UiOrder
        get() = UiOrder("", "", UiCompany("", "", ""), "", payment = UiPayment.UiCash, delivery = UiOrderFulfillment.PickUp(""))

    /**
     * This flag and every section flag below default to false, so a state shows a section only by
     * overriding it.
     */
    val isRefreshing: Boolean
        get() = false

    val showEvnoVoSection: Boolean
        get() = false

    val showNotificationAlertSection: Boolean
        get() = false

    val showMgmSection: Boolean
        get() = false

    val showOrderTrackingSection: Boolean
        get() = false

    val showHelpSession: Boolean
        get() = false

    /**
     * LoadingState and ErrorState override only orderCode, so they show every section hidden until an order
     * is mapped.
     */
    data class LoadingState(
        override val orderCode: String? = null
    ) : OrderTrackingState {
        val placeholder = ""
    }

    /**
     * orderId defaults to blank, so an error can be shown before any order is known.
     */
    data class ErrorState(
        val orderId: String = "",
        override val orderCode: String? = null,
        val error: GeneralError,
    ) : OrderTrackingState

    /**
     * canCallStore defaults to true here, but the mapper always passes a value derived from the
     * order stage.
     */
    data class RunningState(
        val orderId: String,
        override val order: UiOrder,
        val stages: List<UiStep>,
        val warning: UiStateWarning? = null,
        val estimatedDate: String? = null,
        val trackingUuid: String? = null,
        val canCallStore: Boolean = true,
        override val showHelpSession: Boolean = true,
        override val isRefreshing: Boolean = false,
        override val showMgmSection: Boolean = false,
        override val showEvnoVoSection: Boolean = false,
        override val showNotificationAlertSection: Boolean = false,
        override val showOrderTrackingSection: Boolean = false
    ) : OrderTrackingState

    /**
     * CancelledState and DoneState never show the coupon, notification or tracking sections, because they
     * don't override those flags.
     */
    data class CancelledState(
        val orderId: String,
        val cancelledAt: String,
        override val order: UiOrder,
        val cancellationInfo: StatusMessage,
        override val showHelpSession: Boolean = true,
        override val isRefreshing: Boolean = false,
        override val showMgmSection: Boolean = false,
    ) : OrderTrackingState

    /**
     * canReview defaults to false, so a DoneState built without it hides the review prompt.
     */
    data class DoneState(
        val orderId: String,
        val finishedAt: String,
        val canReview: Boolean = false,
        override val order: UiOrder,
        override val showHelpSession: Boolean = true,
        override val isRefreshing: Boolean = false,
        override val showMgmSection: Boolean = false,
    ) : OrderTrackingState
}
