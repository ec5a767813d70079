/*
 * Describes one payment method entry: its type, enabled, selected and new flags, display text and
 * nested options.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Flag keys arrive snake-cased; any absent key decodes to null.
 */
@Serializable
data class PaymentMethodDataDto (
    val type: String ?= null,
    @SerialName(value = "is_enabled")
    val isEnabled: Boolean ?= null,
    @SerialName(value = "is_selected")
    val isSelected: Boolean ?= null,
    @SerialName(value ="is_new")
    val isNew: Boolean ?= null,
    val title: String? = null,
    val description: String? = null,
    val options: List<PaymentOptionDto>? = null,
)
