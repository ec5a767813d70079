package mapper

import app.coupon2.ValidatedCoupon
import app.order3.Cart
import app.order3.CartCoupon
import br.com.jalvirel.gastro.models.coupon.Coupon
import checkout.CheckoutInfo
import checkout.CouponValidation

/**
 * Conversions used by the checkout coupon selection: the cart into a code validation, the
 * validated coupon into the legacy Coupon, and that Coupon into the cart's coupon.
 */
object CouponMapper {

    fun toValidationRequest(cart: Cart?, code: String, latitude: Float, longitude: Float) =
        CouponValidation(
            code = code,
            checkoutInfo = CheckoutInfo(
                productsValue = cart?.subtotal ?: 0.0,
                // Cart.total is the delivery price alone, as CouponManualValidation sends it.
                deliveryFee = cart?.total ?: 0.0,
                companyUuid = cart?.customerName.orEmpty(),
                paymentType = cart?.paymentMethod?.type?.key.orEmpty(),
                deliveryMethod = cart?.deliveryAddress?.type?.key.orEmpty(),
                latitude = latitude,
                longitude = longitude
            )
        )

    fun toCoupon(validated: ValidatedCoupon) = Coupon(
        id = validated.coupon.id,
        code = validated.coupon.code,
        value = validated.coupon.value.toFloat(),
        discount = validated.discount.toFloat(),
        percent = validated.coupon.isPercentage,
        isDiscountDelivery = validated.coupon.canBeAppliedOnDeliveryFee,
        maxDiscount = validated.coupon.maxDiscount.toFloat()
    )

    fun toCartCoupon(coupon: Coupon) = CartCoupon(
        id = coupon.couponId.orEmpty(),
        code = coupon.couponCode.orEmpty()
    )
}
