/*
 * Turns an `Order2` into the `UiOrder` a screen shows. Company, products, payment and fulfillment
 * are passed to the injected mappers. The summary rows are built here. `map` calls
 * `buildLineItems`, which always puts a subtotal row first and a total row last. Between them go
 * either the order's own line items or rows derived from the coupon and delivery fee.
 * `noDeliveryFeeText` is the ready value shown for a delivery that charges nothing.
 */
package br.com.jalvirel.gastro.modules.orders.ui.model

import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import datetime.formatDateTime
import mapper.Mapper
import app.order2.Fulfillment
import app.order2.Order2
import app.order2.OrderCompany
import app.order2.OrderReview
import app.order2.Product
import app.orders.presentation.UiCompany
import app.orders.presentation.UiOrder
import app.orders.presentation.UiOrderFulfillment
import app.orders.presentation.UiOrderReview
import app.orders.presentation.UiPayment
import app.orders.presentation.UiProduct
import app.util2.formatCurrency

class OrderToUiMapper(
    private val orderCompanyToUi: Mapper<OrderCompany, UiCompany>,
    private val productToUi: Mapper<Product, UiProduct>,
    private val orderPaymentToUi: Mapper<OrderPayment, UiPayment>,
    private val deliveryToUi: Mapper<Fulfillment, UiOrderFulfillment>,
    private val noDeliveryFeeText: String,
) : Mapper<Order2, UiOrder> {

    private fun buildLineItems(order: Order2): List<UiLineItem> = buildList {
        // Subtotal is recomputed from the products, e.g. 10.0 × 2 plus 5.0 × 1 gives 25.0. The
        // total row instead uses `order.total` as sent, so the two can differ by discounts and
        // fees.
        val subTotal = order.products.sumOf { it.price * it.quantity }
        add(UiLineItem.SubTotal(subTotal.formatCurrency()))

        // Line items sent with the order replace the computed discount and delivery fee rows.
        val lineItems = order.lineItems
        // Any non-null list wins, even an empty one. An empty list yields just the subtotal and
        // total rows.
        if (lineItems != null) {
            lineItems.forEach {
                add(
                    UiLineItem.Custom(
                        title = it.title,
                        value = it.amount.formatCurrency(),
                        hexColor = it.hexColor,
                    ),
                )
            }
        } else {
            // A missing coupon or fee counts as 0.0, so no row is added for it.
            val discountAmount = order.orderPaymentForm.coupon?.discount ?: 0.0
            val feeAmount = order.deliveryMode.fee ?: 0.0

            // Only a positive discount gets a row, shown with a leading minus sign.
            if (discountAmount > 0) {
                add(UiLineItem.Discount("- ${discountAmount.formatCurrency()}"))
            }
            if (feeAmount > 0) {
                add(UiLineItem.DeliveryFee(feeAmount.formatCurrency()))
            } else if (order.deliveryMode is Fulfillment.Delivery) {
                add(UiLineItem.NoDeliveryFee(noDeliveryFeeText))
            }
        }

        add(UiLineItem.Total(order.total.formatCurrency()))
    }

    /**
     * Maps `orderScore` to the food rating and `companyScore` to the service rating.
     */
    fun OrderReview.toUiDetails(): UiOrderReview =
        UiOrderReview(
            foodRating = orderScore,
            serviceRating = companyScore,
            comments = description,
        )

    override fun map(from: Order2): UiOrder = UiOrder(
        id = from.id,
        code = from.code,
        company = orderCompanyToUi.map(from.orderCompany),
        placed = from.placed?.formatDateTime() ?: "",
        products = from.products.map { productToUi.map(it) },
        lineItems = buildLineItems(from),
        payment = orderPaymentToUi.map(from.orderPaymentForm),
        delivery = deliveryToUi.map(from.deliveryMode),
        review = from.review?.toUiDetails(),
    )
}
