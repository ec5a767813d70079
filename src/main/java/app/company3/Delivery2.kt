/*
 * Delivery state: either known details or unavailable.
 */
package app.company3

sealed interface Delivery2 {
    data class Info(
        val time: Float? = null,
        val distance: Float? = null,
        val fee: Float? = null
    ) : Delivery2 {
        /**
         * A null fee is never free; fees of 0f or below are.
         */
        val isFree: Boolean get() = fee != null && fee <= 0f
    }

    data object Unavailable : Delivery2 {
        override fun toString(): String = "Unavailable"
    }
}
