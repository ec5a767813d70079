package app.cart

/**
 * The cart's coupon button: disabled, or enabled with the applied coupon's code and type.
 */
sealed interface CouponButton {
    val type: String?

    data object DisabledType : CouponButton {
        override val type: String? = null
    }

    data class EnabledType(
        val code: String?,
        override val type: String?
    ) : CouponButton
}
