/*
 * Presentation model of one order, grouping company, payment, fulfillment and an optional review;
 * products and line items default to empty lists.
 */
package app.orders.presentation

import br.com.jalvirel.gastro.modules.orders.ui.model.UiLineItem

data class UiOrder(
    val id: String,
    val code: String,
    val company: UiCompany,
    val placed: String,
    val products: List<UiProduct> = emptyList(),
    val lineItems: List<UiLineItem> = emptyList(),
    val payment: UiPayment,
    val delivery: UiOrderFulfillment,
    val review: UiOrderReview? = null
)
