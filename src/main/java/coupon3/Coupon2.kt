/*
 * Models a coupon as display text plus a value kind and an action, built directly or through two
 * factories that differ only in the kind they fix. Unless an id is passed, each instance gets a
 * fresh random UUID string, so two coupons built from otherwise identical arguments are not equal.
 * Equality and hashing both use all eight properties.
 */
package coupon3

import java.util.UUID

class Coupon2(
        val id: String? = UUID.randomUUID().toString(),
        val title: String = "",
        val imageUrl: String = "",
        val type: CouponType = CouponType.FixedValueType,
        val action: CouponAction = CouponAction.FilterAction,
        val description: String = "",
        val expiration: String = "",
        val disclaimer: String = ""
) {
    companion object {
        /**
         * Same defaults as the constructor, but the type is always FixedValueType.
         */
        fun createFixedValueCoupon(
                id: String? = UUID.randomUUID().toString(),
                title: String = "",
                imageUrl: String = "",
                action: CouponAction = CouponAction.FilterAction,
                description: String = "",
                expiration: String = "",
                disclaimer: String = ""
        ) = Coupon2(id, title, imageUrl, CouponType.FixedValueType, action, description, expiration, disclaimer)


        /**
         * Same defaults as the constructor, but the type is always PercentageType.
         */
        fun createPercentageCoupon(
                id: String? = UUID.randomUUID().toString(),
                title: String = "",
                imageUrl: String = "",
                action: CouponAction = CouponAction.FilterAction,
                description: String = "",
                expiration: String = "",
                disclaimer: String = ""
        ) = Coupon2(id, title, imageUrl, CouponType.PercentageType, action, description, expiration, disclaimer)
    }

    /**
     * Only a LinkAction yields its link; a FilterAction yields an empty string.
     */
    fun getActionLink() = when (action) {
        is CouponAction.LinkAction -> action.link
        else -> ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Coupon2) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (type != other.type) return false
        if (action != other.action) return false
        if (description != other.description) return false
        if (expiration != other.expiration) return false
        return disclaimer == other.disclaimer
    }

    /**
     * Folds the eight fields in declaration order with multiplier 31, and a null id contributes 0.
     * It uses the same fields as equals, so equal coupons hash alike.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (id?.hashCode() ?: 0) + title.hashCode()) + imageUrl.hashCode()) + type.hashCode()) + action.hashCode()) + description.hashCode()) + expiration.hashCode()) + disclaimer.hashCode()

    /**
     * Prints only the title, so different coupons with the same title print alike.
     */
    override fun toString() = title
}
