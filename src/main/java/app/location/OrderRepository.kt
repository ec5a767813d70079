/*
 * Contract for observing tracking updates of one order by its UUID.
 */
package app.location

import app.company.OrderTracking
import io.reactivex.Observable

interface OrderRepository {
    fun fetchOrder(orderUuid: String): Observable<OrderTracking>
}
