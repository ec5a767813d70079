/*
 * Gson request body for checking a typed coupon code against a company and the order's product and
 * delivery prices.
 */
package app.coupon5

import app.order3.Cart
import com.google.gson.annotations.SerializedName

data class CouponManualValidation(
    @SerializedName("coupon_code")
    var couponCode: String? = null,
    @SerializedName("company_uuid")
    var companyId: String? = null,
    @SerializedName("products_price")
    var productsPrice: Float? = null,
    @SerializedName("delivery_price")
    var deliveryPrice: Float? = null,
){
    /**
     * Builds the body from a typed code and a Cart, with the cart's amounts converted to Float.
     */
    constructor(code:String,cart: Cart): this(
        couponCode = code,
        companyId = cart.customerName,
        productsPrice = cart.subtotal.toFloat(),
        deliveryPrice = cart.total.toFloat()
    )
}
