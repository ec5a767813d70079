/*
 * Models how an order is paid. Each payment variant carries an optional coupon and its own
 * details. Param lists the uppercase codes for payment kinds.
 */
package br.com.jalvirel.gastro.modules.orders.model

import app.order2.Coupon

sealed interface OrderPayment {

    val coupon: Coupon?


    @Suppress("MayBeConstant")
    enum class Param(val key: String) {
        Machine("MACHINE"),
        Money("MONEY"),
        Online("ONLINE"),
        Pix("PIX"),
        Unknown("UNKNOWN");


        // Returning key makes string templates yield the code, such as "PIX", rather than the
        // constant name.
        override fun toString(): String = key
    }


    data class Money(override val coupon: Coupon?, val amount: Double, val orderTotal: Double) : OrderPayment
    data class Machine(override val coupon: Coupon?, val brand: String) : OrderPayment
    data class CreditCard(override val coupon: Coupon?, val card: String) : OrderPayment
    /**
     * Pix is the only variant with a default, so Pix() builds a payment without a coupon.
     */
    data class Pix(override val coupon: Coupon? = null) : OrderPayment

}
