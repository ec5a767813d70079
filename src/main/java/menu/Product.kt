/*
 * Product whose image URL and company info may be null.
 */
package menu

data class Product(
    val id: ProductId,
    val name: String,
    val imageUrl: String?,
    val price: Price,
    val type: ProductType,
    val company: CompanyInfo?
)
