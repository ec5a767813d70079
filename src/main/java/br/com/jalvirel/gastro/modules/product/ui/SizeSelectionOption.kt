/*
 * Adapts a UiSize into an enabled option item titled with the size's name and with an empty
 * description.
 */
package br.com.jalvirel.gastro.modules.product.ui

import ui.widgets.OptionItem

data class SizeSelectionOption(override val value: UiSize) : OptionItem<UiSize> {

    override val title: String = value.name
    override val description: String = ""
    override val isEnabled: Boolean = true

}
