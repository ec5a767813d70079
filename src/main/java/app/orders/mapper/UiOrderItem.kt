package app.orders.mapper

import br.com.jalvirel.gastro.modules.orders.list.ui.OrderLabel
import br.com.jalvirel.gastro.modules.orders.list.ui.UiOrderStatus

/**
 * total is display text with its "Total: " prefix, not a numeric amount.
 */
data class UiOrderItem(
    val id: String,
    val companyName: String,
    val companyImageUrl: String? = null,
    val label: OrderLabel,
    val placementDate: String,
    val total: String,
    val runningStatus: UiOrderStatus? = null
)
