/*
 * Converts a decoded ProductDto into the domain Product, turning absent names into empty strings
 * and absent prices into zero, and deriving the price kind and product type from optional fields.
 */
package app.campaign.remote

import mapper.Mapper
import menu.CompanyInfo
import menu.Product
import menu.ProductId
import menu.Price
import menu.ProductType

internal object ProductDtoToDomainMapper : Mapper<ProductDto, Product> {
    override fun map(from: ProductDto): Product {
        val productId = ProductId(
            id = from.id,
            sizeId = from.sizeId,
        )

        val name = from.name.orEmpty()

        val imageUrl = from.image

        // The price is Promotional only when an original price exists and differs from the current
        // one. For example, price 8.0 with original 10.0 gives Promotional(8.0, 10.0), while equal
        // values give Fixed.
        val productPrice = if (from.originalPrice != null && from.originalPrice != from.price) {
            Price.Promotional(
                value = from.price ?: 0.0,
                originalValue = from.originalPrice,
            )
        } else {
            Price.Fixed(
                value = from.price ?: 0.0,
            )
        }

        // A null beverage flag counts as false, which gives Food.
        val productType = if (from.hasBeverage == true) {
            ProductType.FoodWithBeverage
        } else {
            ProductType.Food
        }

        // A missing company stays null, and a company with no online flag is treated as online.
        val companyInfo = from.company?.let {
            CompanyInfo(
                uuid = it.uuid.orEmpty(),
                name = it.name.orEmpty(),
                estimatedDeliveryTime = it.deliveryTime,
                score = it.score,
                isOnline = it.isOnline ?: true,
            )
        }

        return Product(
            id = productId,
            name = name,
            imageUrl = imageUrl,
            price = productPrice,
            type = productType,
            company = companyInfo,
        )
    }
}
