package app.orders.mapper

import mapper.Mapper
import app.order2.OrderItem
import app.order2.OrderState
import app.util2.formatCurrency
import app.util2.formatDateWith
import br.com.jalvirel.gastro.modules.orders.list.ui.OrderLabelMapper
import br.com.jalvirel.gastro.modules.orders.list.ui.toTimeLabel

object OrderSummaryMapper : Mapper<OrderItem, UiOrderItem> {
    override fun map(from: OrderItem): UiOrderItem {
        // Cancelled orders display a zero total. The total text starts with "Total: " followed by
        // the formatted currency amount.
        return UiOrderItem(
            id = from.orderItemId,
            companyName = from.company.name,
            companyImageUrl = from.company.imageUrl,
            label = OrderLabelMapper.toStatusModel(from),
            placementDate = from.placed
                .formatDateWith(OrderLabelMapper.dateTimeFormatter),
            total = "Total: ${
                if (from.status is OrderState.Cancelled) {
                    0.0
                } else {
                    from.total
                }.formatCurrency()
            }",
            runningStatus = from.toTimeLabel()
        )
    }

}
