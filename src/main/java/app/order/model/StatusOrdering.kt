/*
 * Compares statuses by index: WaitingPixPayment (0) sorts before Cancelled (6).
 */
package app.order.model

object StatusOrdering {
    fun compare(first: DeliveryStatus, other: DeliveryStatus): Int {
        return first.index.compareTo(other.index)
    }
}
