/*
 * Gson model of a validated coupon: its id, the product and delivery amounts, and the company,
 * payment type and delivery method it was checked against.
 */
package app.coupon5

import com.google.gson.annotations.SerializedName

data class CouponValidation(
    @SerializedName("coupon_id")
    val couponId: String?,
    @SerializedName("products_value")
    val productValue: Float,
    @SerializedName("delivery_value")
    val deliveryFee: Float,
    @SerializedName("company_type")
    val companyType: String?,
    @SerializedName("company_uuid")
    val companyUid: String,
    @SerializedName("payment_type")
    val paymentType: String?,
    @SerializedName("delivery_method")
    val deliveryMethod: String?,
)
