/*
 * Immutable full order record: company, timestamps, fulfillment, products, payment form and
 * status, with optional review and line items.
 */
package app.order2

import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import br.com.jalvirel.gastro.modules.orders.model.OrderStatus
import org.joda.time.DateTime

/**
 * Here placed may be null; omitted optional fields default to null, and type to Partner.NoPartner.
 */
data class Order2(
    val id: String,
    val code: String,
    val total: Double,
    val orderCompany: OrderCompany,
    val placed: DateTime?,
    val deliveryMode: Fulfillment,
    val readyAt: DateTime? = null,
    val confirmedAt: DateTime? = null,
    val products: List<Product>,
    val orderPaymentForm: OrderPayment,
    val status: OrderStatus,
    val review: OrderReview? = null,
    val lineItems: List<LineItem>? = null,
    val type: Partner = Partner.NoPartner
)
