package app.coupon5

import app.json.JsonField

/**
 * Only companyUid and the two amounts are non-null; every other field may be null.
 */
data class CouponValidation(
    @JsonField("coupon_id")
    val couponId: String?,
    @JsonField("products_value")
    val productValue: Float,
    @JsonField("delivery_value")
    val deliveryFee: Float,
    @JsonField("company_type")
    val companyType: String?,
    @JsonField("company_uuid")
    val companyUid: String,
    @JsonField("payment_type")
    val paymentType: String?,
    @JsonField("delivery_method")
    val deliveryMethod: String?,
)
