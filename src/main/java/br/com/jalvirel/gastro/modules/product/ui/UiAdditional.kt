/*
 * Lists a subgroup's items for selection, using the subgroup's selection type, and shows a price
 * for the current size on each row. Items are indexed by id, so the price slot and the click
 * handler can both turn an option value back into its item.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SelectionList
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.DMTheme

@Composable
fun SelectionItems(
    modifier: Modifier = Modifier,
    subgroup: Subgroup,
    selectedSize: UiSize? = null,
    selectedIds: HashSet<Int> = hashSetOf(),
    isEnabled: Boolean = true,
    onSubgroupOptionSelected: (Subgroup, Subgroup.Item) -> Unit = { _, _ -> },
) {
    // An item already in selectedIds stays enabled even when isEnabled is false, so it can still
    // be clicked.
    val items = subgroup.items.map {
        AdditionalSelectionItemOption(
            item = it,
            value = it.id,
            isEnabled = selectedIds.contains(it.id) || isEnabled,
        )
    }
    val itemsMap = subgroup.items.associateBy { it.id }

    val priceChild: @Composable (Int) -> Unit = {
        val item = itemsMap[it]!!
        val currentPrice = if (selectedSize != null) {
            item.prices[selectedSize.id]
        } else if (item.prices.isNotEmpty()) {
            item.prices.values.first()
        } else {
            null
        }

        currentPrice?.let { priceText ->
            Box(contentAlignment = Alignment.CenterEnd) {
                Text(
                    text = priceText,
                    style = DMTheme.typography.caption
                )
            }
        }
    }

    SelectionList(
        modifier = modifier,
        options = items,
        content = priceChild,
        selected = selectedIds,
        selectionType = subgroup.selectionType,
        onClick = { onSubgroupOptionSelected(subgroup, itemsMap[it.value]!!) },
    )
}
