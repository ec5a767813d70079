/*
 * Identifies a product by its Int id and an optional Long sizeId.
 */
package menu

data class ProductId(
    val id: Int,
    val sizeId: Long?,
)
