/*
 * Stages of a purchase; the two processing stages carry no data, and only Finished holds the
 * PurchaseResult.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain

sealed interface PurchaseState {
    data object Processing : PurchaseState
    data object ProcessingPayment : PurchaseState
    data class Finished(val result: PurchaseResult) : PurchaseState
}
