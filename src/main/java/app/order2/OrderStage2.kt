/*
 * Closed set of order stages, each pairing a numeric index with a string key. The singleton stages
 * also expose both as compile-time constants, usable as constant when branches or annotation
 * arguments.
 */
package app.order2

sealed interface OrderStage2 {

    val index: Int

    val key: String

    data object Unknown : OrderStage2 {
        const val INDEX = 0
        override val index = INDEX

        const val KEY = "UNKNOWN"
        override val key = KEY
    }

    /**
     * WaitingPayment is a data class so it can carry Pix details; because const val is only
     * allowed in objects, it has no INDEX or KEY constants.
     */
    data class WaitingPayment(val pixInfo: OrderPixInfo? = null) : OrderStage2 {
        override val index = 1

        override val key = "WAITING_PAYMENT"
    }

    data object WaitingCompany : OrderStage2 {
        const val INDEX = 2
        override val index = INDEX

        const val KEY = "WAITING_COMPANY"
        override val key = KEY
    }

    data object Confirmed : OrderStage2 {
        const val INDEX = 3
        override val index = INDEX

        const val KEY = "CONFIRMED"
        override val key = KEY
    }

    data object Delivered : OrderStage2 {
        const val INDEX = 4
        override val index = INDEX

        const val KEY = "DELIVERED"
        override val key = KEY
    }

    data object Ready : OrderStage2 {
        const val INDEX = 5
        override val index = INDEX

        const val KEY = "READY"
        override val key = KEY
    }
}
