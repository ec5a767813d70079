/*
 * Describes a payment method choice, which may list nested card brand options.
 */
package app.ui.model

/**
 * Every field but value and title has a default, so a plain enabled, unselected, untagged option
 * needs only those two.
 */
data class AvailablePaymentMethodOption(
    override val value: DeliveryOption,
    override val title: String,
    override val description: String? = null,
    override val isEnabled: Boolean = true,
    override val selectedActionLabel: String? = null,
    val isSelected: Boolean = false,
    val options: List<AvailableCardBrandOption> = emptyList(),
    override val tag: UiMetrics? = null
) : SelectableOption<DeliveryOption>
