/*
 * Models an add-on subgroup with its items and the description text shown for it. Item prices and
 * values are maps keyed by Int. SubgroupDescription picks one of three texts, and each text is
 * read only during composition because its getter is composable.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.runtime.Composable
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IntBounds
import resources.localizedString
import strings.ProductStrings

data class Subgroup(
    val id: Int = 0,
    val groupId: Int = 0,
    val name: String = "",
    val selectionType: IntBounds = IntBounds.Multiple(),
    val items: List<Item> = listOf()
) {

    data class Item(
        val id: Int = 0,
        val subgroupId: Int = 0,
        val name: String = "",
        val description: String? = null,
        val prices: Map<Int, String> = mapOf(),
        val values: Map<Int, Double> = mapOf()
    )

    sealed interface SubgroupDescription {

        @get:Composable
        val text: String

        object Empty : SubgroupDescription {
            override val text @Composable get() = ""
        }

        data class Selected(val maximum: Int, val selected: Int) : SubgroupDescription {
            /**
             * Passes selected first, then maximum, to the selected-count string.
             */
            override val text @Composable get() = localizedString(ProductStrings.selectedText, selected, maximum)
        }

        data class WithMinimum(val minimum: Int, val maximum: Int, val selected: Int) : SubgroupDescription {
            /**
             * Joins the minimum text and the selected-count text with a spaced em dash, e.g.
             * minimum 1, maximum 3, selected 2 gives the minimum string for 1, then " — ", then
             * the selected string for 2 and 3.
             */
            override val text @Composable get() = localizedString(ProductStrings.minimumText, minimum) + " \u2014 " + localizedString(ProductStrings.selectedText, selected, maximum)
        }

    }

}
