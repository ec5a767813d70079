/*
 * Turns a menu Product into display-ready UiProduct text. Prices and rating are formatted as
 * strings, and delivery time becomes whole minutes. Missing company data falls back to empty text,
 * null or online.
 */
package app.campaign.mapping

import app.util2.formatCurrency
import app.util2.formatDecimal
import mapper.Mapper
import kotlin.math.roundToInt
import menu.Price
import menu.Product

object ProductUiMapper : Mapper<Product, UiProduct> {
    override fun map(from: Product): UiProduct {
        // originalPrice is set only for Price.Promotional. An estimatedDeliveryTime of 32.6 rounds
        // to "33 min". deliveryPrice is always null.
        return UiProduct(
            id = from.id.id,
            name = from.name,
            price = from.price.value.formatCurrency(),
            originalPrice = (from.price as? Price.Promotional)?.originalValue?.formatCurrency(),
            deliveryTime = from.company?.estimatedDeliveryTime?.let { "${it.toFloat().roundToInt()} min" },
            deliveryPrice = null,
            imageUrl = from.imageUrl.orEmpty(),
            company = from.company?.name.orEmpty(),
            companyUuid = from.company?.uuid.orEmpty(),
            companyRating = from.company?.score?.formatDecimal(),
            isCompanyOnline = from.company?.isOnline ?: true,
        )
    }
}
