/*
 * The outcome of a purchase: either the EvnoVoPurchase or a PurchaseError.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain

import coupon.purchase.EvnoVoPurchase

sealed class PurchaseResult {
    data class Success(val evnoVoPurchase: EvnoVoPurchase) : PurchaseResult()
    /**
     * Failure() with no argument defaults to Generic, whose type is request_error.
     */
    data class Failure(val error: PurchaseError = PurchaseError.Generic) : PurchaseResult()
}
