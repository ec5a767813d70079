/*
 * Bundles an order with everything needed to build its notification.
 */
package app.order

import android.content.Context
import app.order.model.LiveOrder

data class LiveOrderParam(
    val order: LiveOrder,
    val context: Context,
    val channelId: String,
    val deeplink: String?,
    val isCancelable: Boolean
)
