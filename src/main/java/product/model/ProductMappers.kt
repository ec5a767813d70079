/*
 * Converts each section of a ProductDto into domain menu types, filling null DTO fields with
 * defaults such as empty names, zero prices and false flags. Lists become maps keyed by id, and a
 * null list yields an empty map. Links such as groupId and subgroupId are copied as they are,
 * without checking them against the other maps.
 */
package product.model

import menu.AdditionalGroup
import menu.AdditionalItem
import menu.AdditionalSubGroup
import menu.Company
import menu.Price
import menu.ProductSize
import menu.ProductType

/**
 * A null online flag counts as offline.
 */
internal fun mapCompany(product: ProductDto): Company {
    return Company(
        id = product.company.companyId,
        name = product.company.companyName,
        isOnline = product.company.online ?: false
    )
}

internal fun mapPrice(product: ProductDto): Price {
    // Any originalPrice, even one equal to price, yields Promotional. Only a null one gives
    // Fixed.
    return if (product.originalPrice != null) {
        Price.Promotional(
            value = product.price,
            originalValue = product.originalPrice
        )
    } else {
        Price.Fixed(value = product.price)
    }
}

/**
 * associate keeps the last entry for a repeated id, so two sizes with id 3 leave only the second.
 * A missing price becomes 0.0, while oldPrice stays nullable.
 */
internal fun mapSizes(product: ProductDto): Map<Int, ProductSize> {
    return product.sizes?.associate { size ->
        size.id to ProductSize(
            id = size.id,
            name = size.name ?: "",
            price = size.price ?: 0.0,
            oldPrice = size.original_price
        )
    } ?: emptyMap()
}

internal fun mapGroups(product: ProductDto): Map<Int, AdditionalGroup> {
    // The map is keyed by groupId. The rule string is lowercased before matching, so "AVG" or
    // "Max" are recognised too.
    return product.groups?.associate { group ->
        // Missing or unrecognised rules fall back to the default rule
        val rule = when (group.rule?.lowercase()) {
            "avg" -> AdditionalGroup.GroupRule.Average
            "max" -> AdditionalGroup.GroupRule.Highest
            else -> AdditionalGroup.GroupRule.Sum
        }

        group.groupId to AdditionalGroup(
            id = group.groupId,
            name = group.groupName ?: "",
            rule = rule,
            min = group.min ?: 0,
            max = group.max ?: 1,
            subgroups = group.subgroups ?: emptyList()
        )
    } ?: emptyMap()
}

internal fun mapSubgroups(product: ProductDto): Map<Int, AdditionalSubGroup> {
    // The map is keyed by subgroup id, and each entry keeps the groupId from the DTO unchanged.
    return product.subgroups?.associate { subgroup ->
        subgroup.id to AdditionalSubGroup(
            id = subgroup.id,
            name = subgroup.name ?: "",
            items = subgroup.items ?: emptyList(),
            groupId = subgroup.groupId
        )
    } ?: emptyMap()
}

internal fun mapItems(product: ProductDto): Map<Int, AdditionalItem> {
    // Each item's prices map is keyed by sizeId, the same ids that key mapSizes. A null price
    // becomes 0.0, so an entry with sizeId 2 and no price gives 2 to 0.0.
    return product.items?.associate { item ->
        item.id to AdditionalItem(
            id = item.id,
            name = item.name ?: "",
            description = item.description,
            prices = item.prices?.associate { priceItem ->
                priceItem.sizeId to (priceItem.price ?: 0.0)
            } ?: emptyMap(),
            subgroupId = item.subgroupId
        )
    } ?: emptyMap()
}

internal fun mapBeverage(product: ProductDto): ProductType {
    // Null and false both map to plain food.
    return if (product.hasBeverage == true) {
        ProductType.FoodWithBeverage
    } else {
        ProductType.Food
    }
}
