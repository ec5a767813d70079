/*
 * Pairs a card brand with the title shown when offering it.
 */
package app.ui.model

data class AvailableCardBrandOption(
    override val value: UiCardBrand,
    override val title: String
) : SelectableOption<UiCardBrand>
