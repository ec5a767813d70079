/*
 * Holds one product with its sizes, groups, subgroups and items, each in a map keyed by Int, plus
 * its price, type and company.
 */
package menu

data class ProductMenu(
    val id: Int,
    val name: String,
    val description: String?,
    val imageUrl: String?,
    val coverUrl: String?,
    val type: ProductType,
    val price: Price,
    val company: Company,
    val sizes: Map<Int, ProductSize>,
    val groups: Map<Int, AdditionalGroup>,
    val subgroups: Map<Int, AdditionalSubGroup>,
    val items: Map<Int, AdditionalItem>,
)
