/*
 * Derives cart data from a ProductSelections: the chosen add-on items as cart items, the product
 * type as an item category, and the total price, which is the size price plus add-ons priced by
 * each group's rule.
 */
package product.selection

import app.order3.CartItem
import app.order3.ItemCategory
import menu.AdditionalGroup
import menu.ProductType

internal fun ProductSelections.selectedItemsFor(): List<CartItem> {
    // Selected ids from all groups are flattened into a lookup map, so a menu item appears once
    // even if its id is selected in several groups.
    val selectedAdditionalItemIds = this.selectedAdditionalItems
        .values
        .flatten()
        .associateWith { true }
    return this.product.items
        .values
        .mapNotNull { item ->
            if (selectedAdditionalItemIds[item.id] == true) {
                CartItem(
                    id = item.id,
                    name = item.name,
                    price = item.prices[this.selectedProductSizeId] ?: 0.0,
                    quantity = 1,
                )
            } else {
                null
            }
        }
}

internal fun ProductType.mapDisplayType(): ItemCategory = when (this) {
    ProductType.Food -> ItemCategory.Food
    ProductType.FoodWithBeverage -> ItemCategory.FoodWithBeverage
}

internal fun ProductSelections.totalPriceOf(): Double {
    // An unknown size id falls back to the first size; an empty sizes map makes first() throw.
    val size = product.sizes[selectedProductSizeId] ?: product.sizes.values.first()
    val sizePrice = size.price
    val totalAdditionalPrice = this.selectedAdditionalItems
        .map { (key, selectedItems) ->
            val group = product.groups[key]
            val rule = group?.rule
            // Empty selections, unknown groups and null rules add 0.0, which also keeps Average
            // from dividing by zero.
            if (selectedItems.isEmpty() || group == null || rule == null) {
                return@map 0.0
            }
            when (rule) {
                AdditionalGroup.GroupRule.Highest -> selectedItems
                    .maxOf { itemId ->
                        product.items[itemId]
                            ?.prices
                            ?.get(this.selectedProductSizeId)
                            ?: 0.0
                    }

                else -> selectedItems.sumOf { itemId ->
                    product.items[itemId]?.prices
                        ?.get(this.selectedProductSizeId)
                        ?: 0.0
                }
            }.let { groupPrice ->
                when (rule) {
                    // the average rule charges the mean price of the selected items
                    is AdditionalGroup.GroupRule.Average -> groupPrice / selectedItems.size
                    else -> groupPrice
                }
            }
        }
        .sumOf { it }
    return sizePrice + totalAdditionalPrice
}
