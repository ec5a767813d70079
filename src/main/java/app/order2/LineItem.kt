/*
 * Holds a titled amount with a color given as hex text.
 */
package app.order2

data class LineItem(
    val title: String,
    val amount: Double,
    val hexColor: String
)
