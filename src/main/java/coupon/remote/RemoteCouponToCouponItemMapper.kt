/*
 * Flattens a decoded remote coupon into the listing's coupon item, replacing absent optional
 * fields with fixed defaults.
 */
package coupon.remote

import coupons.CouponItem
import app.coupon2.CouponType
import mapper.Mapper
import org.joda.time.DateTime

internal object RemoteCouponToCouponItemMapper : Mapper<RemoteCoupon, CouponItem> {
    override fun map(from: RemoteCoupon): CouponItem {
        // Null flags become false and a null minimum becomes 0; a present expiry string is parsed
        // by Joda's ISO parser, so a malformed date throws instead of giving null.
        return CouponItem(
            id = from.id,
            code = from.code,
            value = from.value,
            isPercentage = from.isPercentage == true,
            rules = from.toCouponRules(),
            onlyApplicableOnFirstOrder = from.onlyValidForFirstOrder == true,
            minOrderValue = from.minimumOrder ?: 0F,
            validity = from.expiresAt?.let(DateTime::parse),
            type = CouponType.fromKey(from.type),
        )
    }
}
