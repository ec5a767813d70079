/*
 * Holds a code, discount, cap, percentage flag and rules as a single String, with equality,
 * hashing and printing written over all five fields.
 */
package app.coupon2

class SellingCoupon(
    val code: String,
    val discount: Double,
    val maxDiscount: Double,
    val isPercentage: Boolean,
    val rules: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SellingCoupon) return false

        if (code != other.code) return false
        // Doubles compare with compareTo, matching the Double.hashCode used in hashCode.
        if (discount.compareTo(other.discount) != 0) return false
        if (maxDiscount.compareTo(other.maxDiscount) != 0) return false
        if (isPercentage != other.isPercentage) return false
        if (rules != other.rules) return false

        return true
    }

    /**
     * The five fields fold as 31 * result plus hash in the order of equals; rules is a plain
     * string, so it is compared and hashed as text.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + maxDiscount.hashCode()
        result = 31 * result + isPercentage.hashCode()
        result = 31 * result + rules.hashCode()
        return result
    }

    override fun toString(): String {
        return "SellingCoupon(" +
                "code=$code, " +
                "discount=$discount, " +
                "maxDiscount=$maxDiscount, " +
                "isPercentage=$isPercentage, " +
                "rules=$rules" +
                ")"
    }
}
