package app.coupon5

import app.order3.Cart
import app.json.JsonField

data class CouponManualValidation(
    @JsonField("coupon_code")
    var couponCode: String? = null,
    @JsonField("company_uuid")
    var companyId: String? = null,
    @JsonField("products_price")
    var productsPrice: Float? = null,
    @JsonField("delivery_price")
    var deliveryPrice: Float? = null,
){
    /**
     * Cart amounts are narrowed to Float, so values beyond about seven significant digits lose
     * precision.
     */
    constructor(code:String,cart: Cart): this(
        couponCode = code,
        companyId = cart.getCustomerName(),
        productsPrice = cart.getSubtotal().toFloat(),
        deliveryPrice = cart.getTotal().toFloat()
    )
}
