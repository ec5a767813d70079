/*
 * Pairs a coupon code with the checkout data passed to CouponValidator.validate.
 */
package checkout

data class CouponValidation(
        val code: String,
        val checkoutInfo: CheckoutInfo
)
