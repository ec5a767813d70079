/*
 * Holds one item: id, texts, base price, AdditionalPrice list, min, max.
 */
package app.order2

data class Item(
    val id: Int,
    val name: String,
    val description: String,
    val prices: List<AdditionalPrice>,
    val price: Double,
    val min: Int,
    val max: Int
)
