package br.com.jalvirel.gastro.modules.orders.model

import app.order2.StatusMessage
import org.joda.time.DateTime

/**
 * Models an order's overall state. Each variant wraps an OrderStage and reports whether the order
 * can be reviewed, along with timing or reason data specific to that variant.
 */
sealed interface OrderStatus {

    /**
     * Closed sets this from its constructor; every other variant fixes it to false.
     */
    val canReview: Boolean
    val key: String
    val stage: OrderStage


    @Suppress("MayBeConstant")
    enum class Param(val key: String) {
        Opened("OPENED"),
        Closed("CLOSED"),
        /**
         * The code is spelled "CANCELED" with one L, though the constant is named Cancelled.
         */
        Cancelled("CANCELED"),
        Unknown("UNKNOWN");


        override fun toString(): String = key
    }


    /**
     * An unrecognised status still keeps its stage.
     */
    data class Unknown(override val stage: OrderStage) : OrderStatus {
        override val canReview: Boolean = false
        override val key: String = Param.Unknown.key
    }


    data class Opened(override val stage: OrderStage, val estimatedDate: DateTime?) : OrderStatus {
        override val canReview: Boolean = false
        override val key: String = Param.Opened.key
    }

    /**
     * Unlike Opened's nullable estimatedDate, cancelledAt must be present.
     */
    data class Cancelled(val reason: StatusMessage, val cancelledAt: DateTime, override val stage: OrderStage) : OrderStatus {
        override val canReview: Boolean = false
        override val key: String = Param.Cancelled.key
    }

    data class Closed(
        override val stage: OrderStage,
        val finishedAt: DateTime,
        override val canReview: Boolean,
    ) : OrderStatus {
        override val key: String = Param.Closed.key
    }

}
