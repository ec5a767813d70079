/*
 * Models the outcome of loading the order list: OrdersListSuccess carries the OrderItem entries,
 * and the OrdersFailure variants hold no Throwable.
 */
package br.com.jalvirel.gastro.modules.orders.domain

import app.order2.OrderItem
import ui.widgets.KindValue

sealed interface OrdersResult {
    data class OrdersListSuccess(val orders: List<OrderItem>) : OrdersResult

    /**
     * The KindValue tag is "generic" for the unknown case and "api" for ApiOrdersFailure, which
     * also keeps its reason.
     */
    sealed interface OrdersFailure : OrdersResult, KindValue {
        data object UnknownOrdersFailure : OrdersFailure {
            override val value: String = "generic"
        }

        data class ApiOrdersFailure(val reason: String) : OrdersFailure {
            override val value: String = "api"
        }
    }
}
