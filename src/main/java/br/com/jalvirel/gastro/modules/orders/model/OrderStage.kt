/*
 * Models the steps an order moves through. Each stage exposes the uppercase code from Param and a
 * fixed index. Only WaitingCompany carries data; the other stages are singletons.
 */
package br.com.jalvirel.gastro.modules.orders.model

import org.joda.time.DateTime

sealed interface OrderStage {

    val key: String
    /**
     * Index runs from 0 for Unknown to 5 for Ready, one value per stage, so stages can be ordered
     * by number.
     */
    val index: Int

    @Suppress("MayBeConstant")
    enum class Param(val key: String) {
        WaitingPayment("WAITING_PAYMENT"),
        WaitingCompany("WAITING_COMPANY"),
        Confirmed("CONFIRMED"),
        Delivered("DELIVERED"),
        Ready("READY"),
        Unknown("UNKNOWN");


        /**
         * String templates yield the code, such as "CONFIRMED", not the constant name.
         */
        override fun toString(): String = key
    }


    data object Unknown : OrderStage {
        override val key: String = Param.Unknown.key
        override val index: Int = 0
    }


    data object WaitingPayment : OrderStage {
        override val key: String = Param.WaitingPayment.key
        override val index: Int = 1
    }


    /**
     * Two WaitingCompany values are equal only when their confirmUntil values match, since this is
     * a data class and not a singleton.
     */
    data class WaitingCompany(val confirmUntil: DateTime? = null) : OrderStage {
        override val key: String = Param.WaitingCompany.key
        override val index: Int = 2
    }


    data object Confirmed : OrderStage {
        override val key: String = Param.Confirmed.key
        override val index: Int = 3
    }


    data object Delivered : OrderStage {
        override val key: String = Param.Delivered.key
        override val index: Int = 4
    }


    data object Ready : OrderStage {
        override val key: String = Param.Ready.key
        override val index: Int = 5
    }

}
