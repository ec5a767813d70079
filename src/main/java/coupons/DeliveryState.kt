/*
 * Models delivery as either unavailable or available with optional time, distance and fee values.
 */
package coupons

sealed interface DeliveryState {
    data object Unavailable : DeliveryState

    data class Info(
        val time: Float? = null,
        val distance: Float? = null,
        val fee: Float? = null,
    ) : DeliveryState {

        /**
         * A fee of 0 or a negative fee counts as free; a null fee does not, so Info() returns
         * false.
         */
        fun isFreeDelivery(): Boolean {
            return fee != null && fee <= 0f
        }
    }
}
