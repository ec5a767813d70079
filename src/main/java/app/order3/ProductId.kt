/*
 * Identifies a product and, when present, its chosen size.
 */
package app.order3

data class ProductId(
    val id: Int,
    val sizeId: Long? = null
)
