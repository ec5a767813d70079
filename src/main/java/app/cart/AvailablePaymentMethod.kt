/*
 * One payment method offered for a cart, with display text, state flags and its list of options.
 */
package app.cart

import app.order3.PaymentType

data class AvailablePaymentMethod(
    val type: PaymentType,
    val title: String,
    val description: String,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val isNew: Boolean,
    val options: List<PaymentOption>,
)
