package app.orders.presentation

import app.order2.OrderCompany
import mapper.Mapper

/**
 * Copies each field one-to-one, with no transformation or defaults.
 */
object OrderSummaryMapper : Mapper<OrderCompany, UiCompany> {
    override fun map(from: OrderCompany) = UiCompany(
        companyId = from.companyId,
        name = from.name,
        image = from.image,
        phone = from.phone,
    )
}
