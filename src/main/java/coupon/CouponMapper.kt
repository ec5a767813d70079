/*
 * Builds a coupon validation request by copying seven checkout values, field for field, from a
 * CouponValidation.
 */
package coupon

import checkout.CouponValidation
import mapper.Mapper

class CouponMapper : Mapper<CouponValidation, CouponValidationRequest> {
    /**
     * Reads only from.checkoutInfo, so nothing else on the CouponValidation reaches the request,
     * and each value passes through unchanged.
     */
    override fun map(from: CouponValidation): CouponValidationRequest =
        CouponValidationRequest(
            productsValue = from.checkoutInfo.productsValue,
            deliveryFee = from.checkoutInfo.deliveryFee,
            companyUuid = from.checkoutInfo.companyUuid,
            paymentType = from.checkoutInfo.paymentType,
            deliveryMethod = from.checkoutInfo.deliveryMethod,
            latitude = from.checkoutInfo.latitude,
            longitude = from.checkoutInfo.longitude,
        )
}
