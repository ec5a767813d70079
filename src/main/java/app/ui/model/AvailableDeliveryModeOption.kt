/*
 * Describes one delivery mode choice and carries its own selected flag.
 */
package app.ui.model

/**
 * isSelected is declared here, not in SelectableOption, so code holding only the interface cannot
 * read it.
 */
data class AvailableDeliveryModeOption(
    override val value: UiDeliveryMode,
    override val title: String,
    override val description: String?,
    override val isEnabled: Boolean,
    override val selectedActionLabel: String?,
    val isSelected: Boolean,
) : SelectableOption<UiDeliveryMode>
