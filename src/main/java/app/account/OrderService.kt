/*
 * Declares order tracking for a UUID as an Observable, which may emit more than once.
 */
package app.account

import app.company.OrderTracking
import io.reactivex.Observable

interface OrderService {
    fun getOrder(orderUUID: String): Observable<OrderTracking>
}
