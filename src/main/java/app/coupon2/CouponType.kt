/*
 * Maps a string key to one of two singleton coupon types, each with a fixed hash and a short
 * printed name.
 */
package app.coupon2

/**
 * Tipología de estructura del cupón.
 * */
sealed interface CouponType {
    companion object CouponTypeFactory {
        // La clave se compara en minúsculas; cualquier otra clave (o null) da DefaultCouponType
        fun fromKey(key: String?): CouponType {
            // For example "Much-Plus" becomes much-plus and yields MuchPlusCouponType, while
            // "much_plus" falls through to DefaultCouponType.
            return when (key?.lowercase()) {
                "much-plus" -> MuchPlusCouponType
                else -> DefaultCouponType
            }
        }
    }

    object MuchPlusCouponType : CouponType {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MuchPlusCouponType) return false
            return true
        }

        /**
         * Each object is a single instance, so a constant hash stays the same across runs, unlike
         * an identity hash, and keeps Coupon2.hashCode stable.
         */
        override fun hashCode(): Int {
            return 153154745
        }

        override fun toString(): String {
            return "MuchPlusCoupon"
        }
    }

    object DefaultCouponType : CouponType {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DefaultCouponType) return false
            return true
        }

        override fun hashCode(): Int {
            return -902203051
        }

        override fun toString(): String {
            return "Default"
        }
    }
}
