package app.ui.model

import app.order3.PaymentType

/**
 * Wraps PaymentType, so equality follows the type alone.
 */
data class DeliveryOption(val type: PaymentType)
