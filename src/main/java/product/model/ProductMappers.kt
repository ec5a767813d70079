package product.model

import menu.AdditionalGroup
import menu.AdditionalItem
import menu.AdditionalSubGroup
import menu.BeverageInfo
import menu.Company
import menu.PriceInfo
import menu.SizeInfo

internal fun mapCompany(product: ProductDto): Company {
    // A null online flag is treated as offline.
    return Company(
        companyId = product.company.companyId,
        name = product.company.companyName,
        isOnline = product.company.online ?: false
    )
}

internal fun mapPrice(product: ProductDto): PriceInfo {
    // Any originalPrice, even one equal to price, yields Discounted. Only a null one gives
    // Regular.
    return if (product.originalPrice != null) {
        PriceInfo.Discounted(
            current = product.price,
            original = product.originalPrice
        )
    } else {
        PriceInfo.Regular(price = product.price)
    }
}

internal fun mapSizes(product: ProductDto): Map<Int, SizeInfo> {
    // When two sizes share a priceId, associate keeps the last one. The maps below behave the same
    // on duplicate ids.
    return product.sizes?.associate { size ->
        size.priceId to SizeInfo(
            priceId = size.priceId,
            name = size.name ?: "",
            price = size.price ?: 0.0,
            originalPrice = size.originalPrice
        )
    } ?: emptyMap()
}

internal fun mapGroups(product: ProductDto): Map<Int, AdditionalGroup> {
    return product.groups?.associate { group ->
        // Missing or unrecognised rules fall back to the default rule
        val rule = when (group.rule?.lowercase()) {
            "avg" -> AdditionalGroup.GroupRule.Average
            "max" -> AdditionalGroup.GroupRule.Maximum
            else -> AdditionalGroup.GroupRule.Default
        }

        // A group that sends no limits allows from 0 to 1 item.
        group.groupId to AdditionalGroup(
            groupId = group.groupId,
            groupName = group.groupName ?: "",
            rule = rule,
            minItems = group.min ?: 0,
            maxItems = group.max ?: 1,
            sublist = group.subgroups ?: emptyList()
        )
    } ?: emptyMap()
}

internal fun mapSubgroups(product: ProductDto): Map<Int, AdditionalSubGroup> {
    return product.subgroups?.associate { subgroup ->
        subgroup.id to AdditionalSubGroup(
            id = subgroup.id,
            name = subgroup.name ?: "",
            items = subgroup.items ?: emptyList(),
            group = subgroup.groupId
        )
    } ?: emptyMap()
}

internal fun mapItems(product: ProductDto): Map<Int, AdditionalItem> {
    return product.items?.associate { item ->
        item.id to AdditionalItem(
            itemId = item.id,
            name = item.name ?: "",
            description = item.description,
            prices = item.prices?.associate { priceItem ->
                priceItem.sizeId to (priceItem.price ?: 0.0)
            } ?: emptyMap(),
            subgroup = item.subgroupId
        )
    } ?: emptyMap()
}

internal fun mapBeverage(product: ProductDto): BeverageInfo {
    // Null and false both map to Unavailable.
    return if (product.hasBeverage == true) {
        BeverageInfo.Available
    } else {
        BeverageInfo.Unavailable
    }
}
