/*
 * Extension helpers that build ProductState.Choosing from menu data and cart entries, and update
 * it when add-on items are tapped. withCartItem seeds the state from a cart entry through
 * mapItemsToSections, which groups the entry's item ids by group id. withItemToggled then adds or
 * removes one item per tap, and may set a target index into product.optionIndices that points at
 * the next group. selectedItemIds and requiredSectionsCount only read the menu and state.
 */
package br.com.jalvirel.gastro.modules.product.ui

import app.attribution.UtmStorage
import app.cart.defaults.CartRepository
import app.order3.CartUtm
import app.order3.ProductOrder
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IntBounds
import menu.ProductMenu

/**
 * A null Utm still yields a CartUtm, with null origin and campaign.
 */
internal fun UtmStorage.Utm?.toCartUtm(): CartUtm {
    return CartUtm(
        origin = this?.origin,
        campaign = this?.campaign
    )
}

/**
 * Counts subgroups, not distinct groups, whose group has a minimum, so two such subgroups in one
 * group count 2; subgroups pointing to a missing group are dropped.
 */
internal fun ProductMenu.requiredSectionsCount(): Int {
    return subgroups.values
        .mapNotNull { sub -> groups[sub.groupId] }
        .count { it.hasMinimum }
}

internal fun ProductState.selectedItemIds(): List<Int> {
    // Only Choosing carries selections; every other state gives an empty list.
    if (this !is ProductState.Choosing) return emptyList()
    return product.groups.entries.map { (groupId, g) ->
        val selectedIds = selectedAdditionalItems[groupId]?.size ?: 0
        // A group adds all its subgroup ids while its selected count is below maxSelections; ids
        // then map to option indices, with 0 for unknown ids, and duplicates are removed.
        if (g.hasMaxSelections() && selectedIds < g.maxSelections) {
            g.subgroups.map { subgroup -> subgroup.id }
        } else emptyList()
    }.flatten().map { id ->
        product.optionIndices[id] ?: 0
    }.distinct()
}

// Restores size, additional items, comments and quantity from the cart entry being edited.
internal fun ProductState.Choosing.withCartItem(
    product: ProductMenu,
    cartManager: CartRepository,
    cartIndex: Int?,
): ProductState.Choosing {
    // A null cartIndex or a null cart entry leaves the state as it is.
    val order = cartIndex?.let { cartManager.get(it) }
    if (order != null) {
        val productSizes = this.product.sizes
        val orderSizeId = order.id.sizeId?.toInt()
        // Falls back to the first size when the order's size id is null or unknown; first() throws
        // if the product has no sizes.
        val selectedSize = productSizes.firstOrNull { it.id == orderSizeId } ?: productSizes.first()
        return copy(
            selectedProductSize = selectedSize,
            selectedAdditionalItems = product.mapItemsToSections(order),
            comments = order.comments,
            quantity = cartManager.getProductQuantity(order),
            isEditMode = true,
        )
    }
    return this
}

/**
 * Cart items whose id or subgroup is not in the menu are skipped, and an id repeated in the order
 * is kept once in its group's set.
 */
private fun ProductMenu.mapItemsToSections(order: ProductOrder): Map<Int, HashSet<Int>> {
    val groupedItems = mutableMapOf<Int, HashSet<Int>>()

    order.additionalItems.forEach { cartItem ->
        val item = items[cartItem.id] ?: return@forEach
        val section = subgroups[item.subgroupId] ?: return@forEach

        if (groupedItems[section.groupId] == null) {
            groupedItems[section.groupId] = HashSet()
        }

        groupedItems[section.groupId]?.add(cartItem.id)
    }

    return groupedItems.toMap()
}

internal fun ProductState.Choosing.withItemToggled(
    subgroup: Subgroup,
    item: Subgroup.Item
): ProductState.Choosing {
    val group = this.product.groups[subgroup.groupId] ?: return this
    val selectedItems = this.selectedAdditionalItems[subgroup.groupId] ?: HashSet()
    val isSelected = selectedItems.contains(item.id)
    // A group missing from sectionValidity counts as invalid, which blocks adding to it.
    val isSectionValid = this.sectionValidity[group.id] ?: false

    return when {
        // Removal happens only when minSelections exceeds 1; otherwise a tap on a selected item
        // falls to else and changes nothing.
        isSelected && group.minSelections > 1 -> {
            val updated = selectedItems - item.id
            copy(
                selectedAdditionalItems = this.selectedAdditionalItems + (subgroup.groupId to updated.toHashSet())
            )
        }

        !isSelected && isSectionValid -> {
            // For a Single subgroup one existing id is dropped before the new one is added, e.g.
            // {4} plus a tap on 7 gives {7}.
            val baseSet = if (subgroup.selectionType is IntBounds.Single && selectedItems.isNotEmpty()) {
                val lastItem = selectedItems.last()
                selectedItems - lastItem
            } else {
                selectedItems
            }

            val updatedItems = (baseSet + item.id).toHashSet()
            // Needs exact equality, e.g. with minSelections 2, only the second pick sets a target.
            val shouldNavigate = updatedItems.size == group.minSelections

            // Once the group is full, point the selection target at the first subgroup of the next group.
            val target = if (shouldNavigate) {
                val groupsList = this.product.groups.values.toList()
                val currentIndex = groupsList.indexOfFirst { it.id == group.id }
                // The iteration order of product.groups values decides which group comes next; the
                // last group yields null.
                val nextGroup = if (currentIndex > -1) groupsList.getOrNull(currentIndex + 1) else null
                val firstItem = nextGroup?.subgroups?.firstOrNull()?.id
                firstItem?.let { this.product.optionIndices[it] }
            } else {
                null
            }

            // A null target clears any earlier targetSelection, and every add resets haptic to
            // NoHaptic.
            copy(
                selectedAdditionalItems = this.selectedAdditionalItems + (subgroup.groupId to updatedItems),
                targetSelection = target?.let { ProductState.Choosing.TargetSelection(index = it) },
                haptic = ProductState.Choosing.HapticState.NoHaptic,
            )
        }

        else -> this
    }
}
