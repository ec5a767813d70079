/*
 * Turns an order item into the display-ready OrderSummary, formatting the placement date with the
 * shared dateTimeFormatter, taking the status and time labels from the list UI helpers, and
 * building a "Total: " prefixed currency string.
 */
package app.orders.mapper

import mapper.Mapper
import app.order2.OrderItem
import app.order2.OrderState
import app.util2.formatCurrency
import app.util2.formatDateWith
import br.com.jalvirel.gastro.modules.orders.list.ui.dateTimeFormatter
import br.com.jalvirel.gastro.modules.orders.list.ui.toStatusModel
import br.com.jalvirel.gastro.modules.orders.list.ui.toTimeLabel

object OrderSummaryMapper : Mapper<OrderItem, OrderSummary> {
    override fun map(from: OrderItem): OrderSummary {
        return OrderSummary(
            id = from.id,
            companyName = from.company.name,
            companyImageUrl = from.company.image,
            label = from.toStatusModel(),
            placementDate = from.placed
                .formatDateWith(dateTimeFormatter),
            total = "Total: ${
                if (from.status is OrderState.Cancelled) {
                    0.0
                } else {
                    from.total
                }.formatCurrency()
            }",
            current = from.toTimeLabel()
        )
    }

}
