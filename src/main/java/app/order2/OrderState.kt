/*
 * Sealed order lifecycle state: each variant holds the OrderStage2 it reached and a fixed key
 * string.
 */
package app.order2

sealed interface OrderState {

    val stage: OrderStage2
    val key: String

    data class Opened(override val stage: OrderStage2) : OrderState {
        override val key = "OPENED"
    }

    data class Closed(override val stage: OrderStage2) : OrderState {
        override val key = "CLOSED"
    }

    /**
     * Only Cancelled carries a reason; equality includes both reason and stage.
     */
    data class Cancelled(val reason: String, override val stage: OrderStage2) : OrderState {
        override val key = "CANCELED"
    }

    data class Unknown(override val stage: OrderStage2) : OrderState {
        override val key = "UNKNOWN"
    }
}
