/*
 * Bundles an id, a SellingCoupon, a quantity, a validity in days, a value and an optional listable
 * flag, with hand-written value equality, hashing and text.
 */
package app.coupon2

class EvnoVo(
    val id: String,
    val coupon: SellingCoupon,
    val quantity: Int,
    val validityInDays: Int,
    val value: Double,
    val isListable: Boolean?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EvnoVo) return false

        if (id != other.id) return false
        // The coupon is compared through SellingCoupon.equals, so separate but field-equal coupons
        // still match.
        if (coupon != other.coupon) return false
        if (quantity != other.quantity) return false
        if (validityInDays != other.validityInDays) return false
        if (value.compareTo(other.value) != 0) return false
        if (isListable != other.isListable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + coupon.hashCode()
        result = 31 * result + quantity
        result = 31 * result + validityInDays
        result = 31 * result + value.hashCode()
        // A null flag hashes to 0, while false and true hash to 1237 and 1231, so null, false and
        // true are all told apart.
        result = 31 * result + (isListable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EvnoVo(" +
                "id=$id, coupon=$coupon, " +
                "quantity=$quantity, " +
                "validityInDays=$validityInDays, " +
                "value=$value, " +
                "isListable=$isListable" +
                ")"
    }
}
