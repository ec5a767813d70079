/*
 * Holds a product's display data and derives id-keyed lookup tables from its groups for option
 * selection.
 */
package br.com.jalvirel.gastro.modules.product.ui

import menu.ProductType

data class UiProduct(
    val id: Int = 0,
    val name: String = "",
    val description: String? = null,
    val imageUrl: String? = null,
    val coverUrl: String? = null,
    val type: ProductType = ProductType.Food,
    val company: UiCompany = UiCompany(),
    val price: Price = Price.Normal(""),
    val sizes: List<UiSize> = emptyList(),
    val groups: Map<Int, Group> = emptyMap(),
) {
    /**
     * Flattens every group's subgroups into one map keyed by id; if two share an id, the later one
     * wins.
     */
    val options = groups.values.flatMap { it.subgroups }.associateBy { it.id }
    val optionValues = options.values.flatMap { it.items }.associateBy { it.id }
    /**
     * Gives each option id its position in the options map's iteration order.
     */
    val optionIndices = options.values.withIndex().associate { it.value.id to it.index }
    val hasCoverUrl get() = coverUrl != null
    val hasImages get() = coverUrl != null || imageUrl != null
}
