/*
 * Holds a named group of Item values; data only, no logic.
 */
package app.order2

data class AdditionalItem(
    val name: String,
    val items: List<Item>
)
