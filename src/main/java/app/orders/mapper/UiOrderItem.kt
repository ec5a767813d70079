/*
 * Holds one order row ready for display: every text field is already formatted, and the image URL
 * and time status may be null.
 */
package app.orders.mapper

import br.com.jalvirel.gastro.modules.orders.list.ui.UiOrderLabel
import br.com.jalvirel.gastro.modules.orders.list.ui.UiOrderStatus

data class OrderSummary(
    val id: String,
    val companyName: String,
    val companyImageUrl: String? = null,
    val label: UiOrderLabel,
    val placementDate: String,
    val total: String,
    val current: UiOrderStatus? = null
)
