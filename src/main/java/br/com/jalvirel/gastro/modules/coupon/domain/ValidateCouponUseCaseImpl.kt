/*
 * Validates a coupon against the remote API, mapping the domain request into a DTO and the
 * response into a ValidatedCoupon. Errors come back as a Failure, not as a thrown exception.
 * Unlike the list fetch, it runs on the caller's dispatcher.
 */
package br.com.jalvirel.gastro.modules.coupon.domain

import app.coupon.CouponApi
import app.coupon2.ValidatedCoupon
import app.error.ErrorMapper
import mapper.Mapper
import checkout.CouponGateway
import checkout.CouponValidation
import coupon.CouponValidationRequest
import coupon.RemoteValidatedCoupon

class ValidateCouponUseCaseImpl(
    private val apiHelper: ErrorMapper,
    private val couponService: CouponApi,
    private val domainToDto: Mapper<CouponValidation, CouponValidationRequest>,
    private val validationToDomain: Mapper<RemoteValidatedCoupon, ValidatedCoupon>,
) : CouponGateway {

    override suspend fun validate(validation: CouponValidation): CouponValidationResult {
        return try {
            couponService.validateCoupon(
                couponValidationRequest = domainToDto.map(validation),
                code = validation.code,
            ).let {
                CouponValidationResult.Success(validationToDomain.map(it))
            }
        } catch (throwable: Throwable) {
            // Both branches give a Failure. The original throwable is kept only when the mapper
            // returns null for it.
            when (val error = apiHelper.toApiError(throwable)) {
                null -> CouponValidationResult.Failure(throwable)
                else -> CouponValidationResult.Failure(error)
            }
        }
    }
}
