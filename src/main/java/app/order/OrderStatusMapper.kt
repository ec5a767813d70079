/*
 * Maps a flat string map of order fields to a DeliveryStatus. "order_status" is read first, and
 * only "OPENED" orders look at "order_stage" and, for "READY", at "order_delivery_method".
 * Estimate fields pass through as nullable strings, and any unknown or missing status or stage
 * throws IllegalArgumentException.
 */
package app.order

import app.order.model.DeliveryStatus

object OrderStatusMapper {

    fun fromMap(map: Map<String, String>): DeliveryStatus = parseState(map)

    /**
     * A missing key reads as null and reaches an else branch, so status "OPENED" without
     * "order_stage" throws with the message "Illegal order stage field null".
     */
    private fun parseState(map: Map<String, String>): DeliveryStatus =
        when (val orderStatus = map["order_status"]) {
            "OPENED" -> {
                // "CONFIRMED" and the delivery branch of "READY" both copy "order_estimated_start"
                // and "order_estimated_end" unchanged, even when either key is absent.
                when (val orderStage = map["order_stage"]) {
                    "WAITING_COMPANY" -> DeliveryStatus.WaitingConfirmation
                    "WAITING_PAYMENT" -> DeliveryStatus.WaitingPixPayment

                    "CONFIRMED" -> DeliveryStatus.PreparingOrder(
                        initialEstimate = map["order_estimated_start"],
                        finalEstimated = map["order_estimated_end"]
                    )

                    "READY" -> {
                        // Only deliveries are on the way; any other method is ready for pick-up.
                        when (map["order_delivery_method"]) {
                            "DELIVERY" -> DeliveryStatus.OnTheWay(
                                initialEstimate = map["order_estimated_start"],
                                finalEstimated = map["order_estimated_end"]
                            )
                            else -> DeliveryStatus.Ready
                        }
                    }

                    "DELIVERED" -> DeliveryStatus.OnTheWay(
                        initialEstimate = map["order_estimated_start"],
                        finalEstimated = map["order_estimated_end"]
                    )

                    else -> throw IllegalArgumentException("Illegal order stage field $orderStage")
                }
            }

            "CANCELED" -> DeliveryStatus.Cancelled
            "CLOSED" -> DeliveryStatus.Done
            else -> throw IllegalArgumentException("Illegal order status field $orderStatus")
        }
}
