/*
 * Copies an OrderCompany field by field into a UiCompany, renaming image to imageUrl.
 */
package app.orders.presentation

import app.order2.OrderCompany
import mapper.Mapper

object OrderSummaryMapper : Mapper<OrderCompany, UiCompany> {
    override fun map(from: OrderCompany) = UiCompany(
        id = from.id,
        name = from.name,
        imageUrl = from.image,
        phone = from.phone,
    )
}
