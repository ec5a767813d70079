package br.com.jalvirel.gastro.modules.coupon.domain

import app.coupon2.ValidatedCoupon

/**
 * Outcome of validating a coupon code: the validated coupon, or the error (the mapped API error
 * when there is one).
 */
sealed class CouponValidationResult {
    data class Success(val value: ValidatedCoupon) : CouponValidationResult()
    data class Failure(val error: Throwable) : CouponValidationResult()
}
