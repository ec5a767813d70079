/*
 * Looks up coupon icon IDs in iconIds. The asserted fields make the first use of this object fail
 * if any required key is absent.
 */
package coupon.icons

object CouponIconIds {
    val cardIconId: Int = iconIds["card-icon"]!!
    private val couponIconId: Int = iconIds["coupon-icon"]!!
    private val offerIconId: Int = iconIds["offer-icon"]!!
    private val pickupIconId: Int = iconIds["pickup-icon"]!!
    private val deliveryIconId: Int = iconIds["delivery-icon"]!!
    private val promotionIconId: Int = iconIds["ic-promotion"]!!

    fun getIconId(key: String): Int? = iconIds[key]
}
