/*
 * Builds a ProductOrder from a ProductSelections: the selected add-ons become cart items, the
 * total comes from totalPriceOf, and the size's oldPrice decides whether the price is normal or
 * discounted.
 */
package product.selection

import mapper.Mapper
import app.order3.Price
import app.order3.ProductId
import app.order3.ProductOrder

object SelectionToCartItemMapper : Mapper<ProductSelections, ProductOrder> {

    override fun map(from: ProductSelections): ProductOrder {
        val additionalItems = from.selectedItemsFor()
        // Falls back to the first size, as totalPriceOf does, when the selected id is absent.
        val productSize = from.product.sizes[from.selectedProductSizeId] ?: with(from.product) {
            sizes.values.first()
        }
        val totalPrice = from.totalPriceOf()
        return ProductOrder(
            id = ProductId(
                id = from.product.id,
                sizeId = from.selectedProductSizeId.toLong(),
            ),
            name = from.product.name,
            price = when (val oldPrice = productSize.oldPrice) {
                // With an oldPrice the value is the whole total including add-ons, while
                // originalPrice is the size's oldPrice alone, for example a value of 25.0 shown
                // against 30.0.
                null -> Price.Normal(value = totalPrice)
                else -> Price.WithDiscount(
                    value = totalPrice,
                    originalPrice = oldPrice,
                )
            },
            additionalItems = additionalItems,
            comments = from.comments,
            type = from.product.type.mapDisplayType(),
        )
    }

}
