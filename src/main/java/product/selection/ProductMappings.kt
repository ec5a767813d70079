/*
 * Extension functions that turn a ProductMenu into UI models: add-on groups with their subgroups
 * and items, company info, a price label and size options. additionalSections works in three
 * passes over the menu's maps. It first sorts items into buckets by subgroup, then sorts subgroups
 * into buckets by group, and then builds each group, so each pass reads the lists the previous one
 * filled.
 */
package product.selection

import android.content.res.Resources
import br.com.jalvirel.gastro.R
import app.util2.formatCurrency
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IntBounds
import br.com.jalvirel.gastro.modules.product.ui.Group
import br.com.jalvirel.gastro.modules.product.ui.Price
import br.com.jalvirel.gastro.modules.product.ui.Subgroup
import br.com.jalvirel.gastro.modules.product.ui.Subgroup.Item as SubgroupItem
import br.com.jalvirel.gastro.modules.product.ui.UiCompany
import br.com.jalvirel.gastro.modules.product.ui.UiSize
import menu.AdditionalGroup
import menu.ProductMenu

internal fun ProductMenu.additionalSections(): Map<Int, Group> {
    val itemsBySubGroupId = mutableMapOf<Int, MutableList<SubgroupItem>>()
    this.items
        .values
        .forEach { item ->
            itemsBySubGroupId[item.subgroupId]
                ?: run {
                    // The bucket is created before the lookups below, so an item whose subgroup or
                    // group is missing still leaves an empty list under its subgroupId.
                    itemsBySubGroupId[item.subgroupId] = mutableListOf<SubgroupItem>()
                }
            val subgroup = this.subgroups[item.subgroupId] ?: return@forEach
            val group = this.groups[subgroup.groupId] ?: return@forEach
            itemsBySubGroupId[item.subgroupId]
                ?.add(
                SubgroupItem(
                    id = item.id,
                    subgroupId = item.subgroupId,
                    name = item.name,
                    description = item.description,
                    prices = item.prices
                        .filterValues { price -> price>0 }
                        .mapValues { (_, price) ->
                            val prefix = if (group.rule == AdditionalGroup.GroupRule.Sum) "+" else ""
                            // Only positive prices are kept; in a Sum group a price of 2.5 shows
                            // as "+" followed by its formatted value, while other rules show no
                            // sign.
                            prefix + price.formatCurrency()
                        },
                    values = item.prices
                        .filterValues { price -> price>0 }
                )
            )
        }
    val subgroupsByGroupId = mutableMapOf<Int, MutableList<Subgroup>>()
    // Subgroup ids are gathered from every group's list in group order; each one is filed under
    // the groupId stored on the subgroup itself, and an id listed twice is added twice.
    this.groups
        .values
        .fold(mutableListOf<Int>()) { subgroupIds, group -> subgroupIds.apply { addAll(group.subgroups) } }
        .forEach { subgroupId ->
            val subgroup = this.subgroups[subgroupId] ?: return@forEach
            subgroupsByGroupId[subgroup.groupId] ?: run { subgroupsByGroupId[subgroup.groupId] = mutableListOf<Subgroup>() }
            val group = this.groups[subgroup.groupId]
            subgroupsByGroupId[subgroup.groupId]?.add(
                Subgroup(
                    id = subgroup.id,
                    groupId = subgroup.groupId,
                    name = subgroup.name,
                    selectionType = if (group?.max == 1) {
                        // A group max of 1 means a single choice; otherwise min and max fall back
                        // to 0 when the group or its values are absent, so a missing group gives
                        // Multiple(0, 0).
                        IntBounds.Single(
                            min = group.min ?: 0
                        )
                    } else {
                        IntBounds
                            .Multiple(
                                min = group?.min ?: 0,
                                max = group?.max ?: 0
                            )
                    },
                    items = itemsBySubGroupId[subgroup.id] ?: listOf(),
                )
            )
        }
    // Each group gets the subgroups collected above, or an empty list; keying by id means a later
    // group with an equal id replaces an earlier one.
    return this.groups
        .values
        .map { group ->
            Group(
                id = group.id,
                name = group.name,
                rule = group.rule,
                subgroups = subgroupsByGroupId[group.id] ?: listOf(),
                selectionType = if (group.max == 1) {
                    IntBounds
                        .Single(
                            min = group.min,
                        )
                } else {
                    IntBounds
                        .Multiple(
                            min = group.min,
                            max = group.max,
                        )
                }
            )
        }
        .associateBy { group -> group.id }
}

/**
 * A missing company name becomes an empty string.
 */
internal fun ProductMenu.productInfo() = UiCompany(
    uuid = this.company.id,
    name = this.company.name ?: "",
    isOnline = this.company.isOnline,
)

internal fun ProductMenu.priceLabel(resources: Resources): Price {
    val productPrice = this.price
    // A discount shows only when the original price is positive; otherwise a product with more than one size
    // gets the price_from label.
    return if (productPrice is menu.Price.Promotional && productPrice.originalValue > 0) {
        Price.WithDiscount(
            value = productPrice.value.formatCurrency(),
            oldValue = productPrice.originalValue.formatCurrency(),
        )
    } else {
        Price.Normal(
            value = if (this.sizes.count() > 1) {
                resources.getString(
                    R.string.price_from,
                    productPrice.value.formatCurrency(),
                )
            } else {
                productPrice.value.formatCurrency()
            },
        )
    }
}


/**
 * Each size maps one-to-one to a UiSize carrying its id, name and price, in the order the sizes
 * map yields them.
 */
internal fun ProductMenu.sizeOptions(): List<UiSize>  = sizes
    .values
    .map { productSize ->
        UiSize(
            id = productSize.id,
            name = productSize.name,
            value = productSize.price,
        )
    }
