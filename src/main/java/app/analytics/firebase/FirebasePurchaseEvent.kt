/*
 * Describes a purchase as a Trackable under the key purchase, flattening its fields into a
 * parameter map that is built once at construction, with order items turned into nested maps.
 */
package app.analytics.firebase

import app.analytics3.Trackable
import app.analytics5.OrderItem
import app.common.util.removeNullValues
import br.com.jalvirel.gastro.modules.analytics.trackers.firebase.toMap

data class FirebasePurchaseEvent(
    private val orderId: String?,
    private val companyUuid: String?,
    private val value: Double?,
    private val deliveryPrice: Double?,
    private val couponCode: String?,
    private val couponDiscount: Double?,
    private val currency: String?,
    private val items: List<OrderItem>
) : Trackable {

    override val key: String = "purchase"

    /**
     * The same value fills both price and value; items can never be null because the list is
     * always mapped, so it stays even when empty.
     */
    override val params: Map<String, Any> = removeNullValues(
        mapOf(
            "transaction_id" to orderId,
            "currency" to currency,
            "affiliation" to companyUuid,
            "price" to value,
            "value" to value,
            "shipping" to deliveryPrice,
            "coupon" to couponCode,
            "discount" to couponDiscount,
            "items" to items.map { it.toMap() }
        )
    )
}
