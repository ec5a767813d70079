/*
 * Describes one line of a cart, with its value as display text, an optional numeric amount, and a
 * typed kind that is resolved through a key.
 */
package app.cart

data class LineItem(
    val title: String,
    val type: LineItemType,
    val description: String?,
    val value: String,
    val amount: Double?,
    val color: String?,
    val info: LineItemInfo?
) {

    /**
     * Each known kind returns a fixed key, while Unknown keeps whatever key it was given, so every
     * kind exposes a key.
     */
    sealed interface LineItemType {
        val key: String

        object CouponType : LineItemType {
            override val key: String
                get() = "COUPON"
        }

        object ServiceFeeType : LineItemType {
            override val key: String
                get() = "SERVICE_FEE"
        }

        object DeliveryLineItemType : LineItemType {
            override val key: String
                get() = "DELIVERY"
        }

        data class Unknown(
            override val key: String
        ) : LineItemType
    }
}
