/*
 * Outcome of an order fetch: the mapped Order2 or an OrderError.
 */
package br.com.jalvirel.gastro.modules.orders.domain

import app.order2.Order2

sealed class OrderResult {
    class Success(val order: Order2) : OrderResult()
    class Failure(val error: OrderError) : OrderResult()
}
