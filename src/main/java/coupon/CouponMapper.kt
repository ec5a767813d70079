package coupon

import checkout.CouponValidation
import mapper.Mapper

class CouponMapper : Mapper<CouponValidation, CouponValidationRequest> {
    /**
     * Every field comes from checkoutInfo and is passed as it is; no other part of
     * CouponValidation is read.
     */
    override fun map(from: CouponValidation): CouponValidationRequest =
        CouponValidationRequest(
            code = from.checkoutInfo.code,
            address = from.checkoutInfo.address,
            addressId = from.checkoutInfo.addressId,
            professionalId = from.checkoutInfo.professionalId,
            items = from.checkoutInfo.items,
            total = from.checkoutInfo.total,
            evnoVoId = from.checkoutInfo.evnoVoId,
        )
}
