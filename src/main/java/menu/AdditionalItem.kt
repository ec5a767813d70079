/*
 * Holds an item's prices keyed by Int and its subgroup id.
 */
package menu

data class AdditionalItem(
    val id: Int,
    val name: String,
    val description: String?,
    val prices: Map<Int, Double>,
    val subgroupId: Int,
)
