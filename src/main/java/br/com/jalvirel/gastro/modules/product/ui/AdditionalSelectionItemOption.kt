/*
 * Adapts a subgroup item to an Int option, titled by its name, with an empty description when
 * missing.
 */
package br.com.jalvirel.gastro.modules.product.ui

import ui.widgets.OptionItem

data class AdditionalSelectionItemOption(
    val item: Subgroup.Item,
    override val value: Int,
    override val isEnabled: Boolean,
) : OptionItem<Int> {
    override val title: String = item.name
    override val description: String = item.description.orEmpty()
}
