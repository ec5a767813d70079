/*
 * Highlight kinds keyed by string.
 */
package app.company3

sealed interface HighlightType {
    val key: String

    object CouponHighlightType : HighlightType {
        override val key: String = "coupon"
    }

    data class Unknown(override val key: String) : HighlightType

    companion object HighlightTypeFactory {
        /**
         * Unrecognised keys are kept, so "promo" gives Unknown("promo") and its key still reads
         * "promo".
         */
        fun fromKey(type: String): HighlightType {
            return when (type) {
                "coupon" -> CouponHighlightType
                else -> Unknown(type)
            }
        }
    }
}
