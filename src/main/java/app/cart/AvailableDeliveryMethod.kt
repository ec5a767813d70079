/*
 * Describes one delivery option shown for a cart, with its enabled and selected state.
 */
package app.cart

import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType

data class AvailableDeliveryMethod(
    val type: DeliveryType,
    val title: String,
    val description: String,
    val isEnabled: Boolean,
    val isSelected: Boolean,
)
