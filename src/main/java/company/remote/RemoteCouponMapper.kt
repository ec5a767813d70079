/*
 * Converts a remote coupon into a coupon item, defaulting missing flags to false and the minimum
 * order to 0. When an expiry string is present it is parsed with Joda DateTime.parse, which throws
 * on a malformed value.
 */
package company.remote

import app.coupon2.CouponType
import coupons.CouponItem
import mapper.Mapper
import org.joda.time.DateTime

internal object RemoteCouponMapper : Mapper<RemoteCoupon, CouponItem> {
    override fun map(from: RemoteCoupon): CouponItem {
        return CouponItem(
            id = from.id,
            code = from.code,
            value = from.value,
            isPercentage = from.isPercentage ?: false,
            rules = from.getTerms(),
            onlyApplicableOnFirstOrder = from.onlyValidForFirstOrder ?: false,
            validity = from.expiresAt?.let { DateTime.parse(it) },
            minOrderValue = from.minimumOrder ?: 0f,
            type = CouponType.fromKey(from.type)
        )
    }
}
