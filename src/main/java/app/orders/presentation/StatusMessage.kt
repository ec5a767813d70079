/*
 * Sealed set of order status messages. Callers supply the optional subtitle and the message, and
 * each variant fixes its own title from OrderStatusCodes.
 */
package app.orders.presentation

import order.navigation.OrderStatusCodes

sealed interface StatusMessage {
    /**
     * An Int code from OrderStatusCodes that the variant's type fixes, so callers can't set it.
     */
    val title: Int
    val subtitle: String?
    val message: String

    data class Default(override val subtitle: String?, override val message: String) : StatusMessage {
        override val title: Int = OrderStatusCodes.DEFAULT_TITLE
    }

    data class PaymentProcessing(override val subtitle: String?, override val message: String) : StatusMessage {
        override val title: Int = OrderStatusCodes.PAYMENT_PROCESSING_TITLE
    }

    data class Manual(override val subtitle: String?, override val message: String) : StatusMessage {
        override val title: Int = OrderStatusCodes.MANUAL_TITLE
    }

    // Shares its title with Manual
    data class Timeout(override val subtitle: String?, override val message: String) : StatusMessage {
        override val title: Int = OrderStatusCodes.MANUAL_TITLE
    }
}
