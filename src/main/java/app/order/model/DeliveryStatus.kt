/*
 * Models an order's delivery stages as a sealed hierarchy. Each stage has a fixed index, and
 * StatusOrdering uses that index so that comparison operators rank stages by progress.
 */
package app.order.model

// Ordering is based on the nomenclatures order index, not on name.
sealed interface DeliveryStatus {
    /**
     * Compares only by index, so two PreparingOrder values with different estimates compare as 0
     * (2 vs 2) even though data-class equality says they differ.
     */
    operator fun compareTo(other: DeliveryStatus): Int = StatusOrdering.compare(this, other)

    val index: Int
    data object WaitingPixPayment : DeliveryStatus {
        override val index: Int = 0
    }
    data object WaitingConfirmation : DeliveryStatus {
        override val index: Int = 1
    }
    data class PreparingOrder(
        val initialEstimate: String? = null,
        val finalEstimated: String? = null,
    ) : DeliveryStatus {
        override val index: Int = 2
    }
    data object Ready : DeliveryStatus {
        override val index: Int = 3
    }
    data class OnTheWay(
        val initialEstimate: String? = null,
        val finalEstimated: String? = null,
    ) : DeliveryStatus {
        override val index: Int = 4
    }
    data object Done : DeliveryStatus {
        override val index: Int = 5
    }
    /**
     * Has the highest index, 6; LiveOrder treats any index from 5 up as finished.
     */
    data object Cancelled : DeliveryStatus {
        override val index: Int = 6
    }
}
