/*
 * Holds one add-on group for the product screen, with its rule, its subgroups and an IntBounds
 * selection type from which the selection limits are read.
 */
package br.com.jalvirel.gastro.modules.product.ui

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IntBounds
import menu.AdditionalGroup

data class Group(
    val id: Int = 0,
    val name: String = "",
    val rule: AdditionalGroup.GroupRule = AdditionalGroup.GroupRule.Sum,
    val subgroups: List<Subgroup> = listOf(),
    val selectionType: IntBounds = IntBounds.Multiple()
) {
    val minSelections: Int get() = selectionType.max
    val maxSelections: Int get() = selectionType.min
    /**
     * True whenever the bounds' min is positive; withItemToggled pairs this check with
     * maxSelections.
     */
    fun hasMaxSelections(): Boolean = selectionType.min > 0
}
