package menu

/**
 * One size of a product with its price; oldPrice is set only when the size is on promotion.
 */
data class ProductSize(
    val id: Int,
    val name: String,
    val price: Double,
    val oldPrice: Double?,
)
