/*
 * Wraps a domain DeliveryType for use as a selectable UI value.
 */
package app.ui.model

import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType

data class UiDeliveryMode(val type: DeliveryType)
