/*
 * An extra item attached to a product order; toString yields only its name.
 */
package app.order3

data class CartItem(
    val id: Int,
    val name: String,
    val price: Double,
    val quantity: Int
) {
    override fun toString(): String = name
}
