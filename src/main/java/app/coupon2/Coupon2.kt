/*
 * Describes a coupon by code, value and cap, percentage and delivery-fee flags, optional Joda-Time
 * start and validity times, usage limits and a counter, a CouponRules set and a CouponType. It
 * only stores these values and computes no discount itself. Equality, hashing and text are written
 * by hand over all sixteen constructor fields, with rules and type joining in through their own
 * equals and hashCode.
 */
package app.coupon2

import org.joda.time.DateTime

class Coupon2(
    val id: String,
    val code: String,
    val value: Double,
    private val minOrderValue: Double,
    val maxDiscount: Double,
    val isPercentage: Boolean,
    val canBeAppliedOnDeliveryFee: Boolean,
    private val startsAt: DateTime?,
    private val validity: DateTime?,
    private val limit: Int,
    private val counter: Int,
    private val limitPerUser: Int,
    private val minOrderCount: Int,
    private val onlyApplicableOnFirstOrder: Boolean,
    private val rules: CouponRules,
    private val couponType: CouponType
) {

    /**
     * Two coupons are equal only when all sixteen fields match, counter included, so the same
     * coupon read before and after a use compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Coupon2) return false

        if (id != other.id) return false
        if (code != other.code) return false
        // Double fields go through compareTo instead of ==, and hashCode hashes the same Doubles,
        // so both methods agree on which numbers count as equal.
        if (value.compareTo(other.value) != 0) return false
        if (minOrderValue.compareTo(other.minOrderValue) != 0) return false
        if (maxDiscount.compareTo(other.maxDiscount) != 0) return false
        if (isPercentage != other.isPercentage) return false
        if (canBeAppliedOnDeliveryFee != other.canBeAppliedOnDeliveryFee) return false
        // The two DateTime fields may be null; == is null-safe, so two null times are equal and a
        // null never equals a set time.
        if (startsAt != other.startsAt) return false
        if (validity != other.validity) return false
        if (limit != other.limit) return false
        if (counter != other.counter) return false
        if (limitPerUser != other.limitPerUser) return false
        if (minOrderCount != other.minOrderCount) return false
        if (onlyApplicableOnFirstOrder != other.onlyApplicableOnFirstOrder) return false
        if (rules != other.rules) return false
        if (couponType != other.couponType) return false
        return true
    }

    /**
     * Folds the same sixteen fields in the same order as equals, each step computing 31 * result
     * plus the field's hash, so equal coupons always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + minOrderValue.hashCode()
        result = 31 * result + maxDiscount.hashCode()
        result = 31 * result + isPercentage.hashCode()
        result = 31 * result + canBeAppliedOnDeliveryFee.hashCode()
        // hashCode on a nullable DateTime is Kotlin's null-safe extension, which gives 0 for null.
        result = 31 * result + startsAt.hashCode()
        result = 31 * result + validity.hashCode()
        result = 31 * result + limit
        result = 31 * result + counter
        result = 31 * result + limitPerUser
        result = 31 * result + minOrderCount
        result = 31 * result + onlyApplicableOnFirstOrder.hashCode()
        result = 31 * result + rules.hashCode()
        result = 31 * result + couponType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Coupon(" +
                "id=$id, code=$code, " +
                "value=$value, " +
                "minOrderValue=$minOrderValue, " +
                "maxDiscount=$maxDiscount, " +
                "isPercentage=$isPercentage, " +
                "canBeAppliedOnDeliveryFee=$canBeAppliedOnDeliveryFee, " +
                "startsAt=$startsAt, " +
                "validity=$validity, " +
                "limit=$limit, " +
                "counter=$counter, " +
                "limitPerUser=$limitPerUser, " +
                "minOrderCount=$minOrderCount, " +
                "onlyApplicableOnFirstOrder=$onlyApplicableOnFirstOrder, " +
                "rules=$rules, " +
                "couponType=$couponType" +
                ")"
    }

}
