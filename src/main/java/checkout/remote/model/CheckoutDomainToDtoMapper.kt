package checkout.remote.model

import app.order3.Price.WithDiscount
import app.order3.ItemCategory.FoodWithBeverage
import app.order3.ProductOrder
import mapper.Mapper

/**
 * Quantity is non-null here, as in the reverse mapping.
 */
object CheckoutDomainToDtoMapper : Mapper<Pair<ProductOrder, Int>, ProductDto> {
    override fun map(from: Pair<ProductOrder, Int>): ProductDto {
        val (product, quantity) = from
        val id = product.id
        val price = product.price
        // originalPrice is filled only for WithDiscount; Normal sends null, which the
        // reverse mapper reads back as Normal.
        return ProductDto(
            id = id.id,
            sizeId = id.sizeId,
            name = product.name,
            total = price.value,
            originalPrice = (price as? WithDiscount)?.originalPrice,
            quantity = quantity,
            additionalItems = product.additionalItems.map { item ->
                ItemDto(item.id, item.name, item.price, item.quantity)
            },
            comments = product.comments,
            hasBeverage = product.type is FoodWithBeverage
        )
    }
}
