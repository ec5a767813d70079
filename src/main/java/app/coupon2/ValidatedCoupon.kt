/*
 * Pairs a Coupon2 with a discount amount, equal only when the whole coupon and the discount both
 * match.
 */
package app.coupon2

class ValidatedCoupon(
    val coupon: Coupon2,
    val discount: Double
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ValidatedCoupon) return false

        if (coupon != other.coupon) return false
        // The discount is compared with compareTo and hashed with Double.hashCode, so the two stay
        // consistent.
        if (discount.compareTo(other.discount) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coupon.hashCode()
        result = 31 * result + discount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ValidatedCoupon(coupon=$coupon, discount=$discount)"
    }
}
