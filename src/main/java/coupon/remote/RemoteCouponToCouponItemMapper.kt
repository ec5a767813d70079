package coupon.remote

import coupon.model.Coupon
import app.coupon2.CouponType
import mapper.Mapper
import org.joda.time.DateTime

internal object RemoteCouponToCouponItemMapper : Mapper<RemoteCoupon, Coupon> {
    /**
     * Absent flags become false and an absent minimum becomes 0. expiresAt must be ISO 8601 text,
     * or DateTime.parse throws.
     */
    override fun map(from: RemoteCoupon): Coupon {
        return Coupon(
            id = from.id,
            code = from.code,
            value = from.value,
            isPercentage = from.isPercentage == true,
            rules = from.toCouponRules(),
            onlyValidForFirstOrder = from.onlyValidForFirstOrder == true,
            minimumOrder = from.minimumOrder ?: 0F,
            expiresAt = from.expiresAt?.let(DateTime::parse),
            type = CouponType.create(from.type),
        )
    }
}
