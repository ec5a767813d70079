/*
 * Models an order's fulfillment as one of two closed cases, delivery or pick-up, which share an
 * address, optional time, fee and coordinates, and each report a fixed key string.
 */
package app.order2

sealed interface Fulfillment {

    val address: String

    val estimatedTime: Int?

    val fee: Double?

    val lat: Double?

    val lng: Double?

    val key: String

    data class Delivery (
        override val address: String,
        override val estimatedTime: Int? = null,
        override val fee: Double? = null,
        override val lat: Double? = null,
        override val lng: Double? = null,
        val trackingUUid: String? = null
    ): Fulfillment {

        override val key: String
            get() = "DELIVERY"

    }

    /**
     * Unlike Delivery, every optional field here must be passed explicitly.
     */
    data class PickUp (
        override val address: String,
        override val estimatedTime: Int?,
        override val fee: Double?,
        override val lat: Double?,
        override val lng: Double?
    ): Fulfillment {

        override val key: String
            get() = "PICKUP"

    }

}
