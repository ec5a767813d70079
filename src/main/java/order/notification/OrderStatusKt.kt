/*
 * Reads order_status and order_stage from a push payload map and picks an OrderStatusCodes title,
 * or null for any combination it does not recognise.
 */
package order.notification

import order.navigation.OrderStatusCodes

// Maps the order status and stage of a push payload to its alert title
fun Map<String, String>.alertTitle(): Int? {
    // If either key is absent, the function returns null before the status is checked.
    val orderStatus = get("order_status") ?: return null
    val orderStage = get("order_stage") ?: return null

    return when (orderStatus) {
        "OPENED" -> when (orderStage) {
            "READY" -> {
                // Any method other than "DELIVERY", including a missing one, is treated as pickup.
                // For example, OPENED with READY and no method gives PICKUP_READY.
                val deliveryType = get("order_delivery_method")
                if (deliveryType == "DELIVERY") {
                    OrderStatusCodes.DELIVERED
                } else {
                    OrderStatusCodes.PICKUP_READY
                }
            }

            "CONFIRMED" -> OrderStatusCodes.CONFIRMED
            "DELIVERED" -> OrderStatusCodes.DELIVERED
            else -> null
        }

        "CANCELED" -> OrderStatusCodes.CANCELED
        else -> null
    }
}
