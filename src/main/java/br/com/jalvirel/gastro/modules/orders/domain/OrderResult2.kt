/*
 * Models the outcome of loading one order: Success wraps an OrderResume, while each OrderFailure
 * variant keeps the Throwable that caused it.
 */
package br.com.jalvirel.gastro.modules.orders.domain

import app.order2.OrderResume
import ui.widgets.KindValue

sealed interface OrderResult2 {
    data class Success(val order: OrderResume) : OrderResult2

    /**
     * Failures also carry a KindValue tag, "api" for Api and "generic" for Generic.
     */
    sealed interface OrderFailure : OrderResult2, KindValue {
        val t: Throwable

        data class Api(val reason: String, override val t: Throwable) : OrderFailure {
            override val value: String = "api"
        }

        data class Generic(override val t: Throwable) : OrderFailure {
            override val value: String = "generic"
        }
    }
}
