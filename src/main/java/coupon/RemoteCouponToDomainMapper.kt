/*
 * Turns a decoded RemoteCoupon into the domain Coupon2 in one pass: it fills defaults for absent
 * fields, parses the two date strings with Joda-Time and flattens the optional rules object into
 * CouponRules.
 */
package coupon

import app.coupon2.Coupon2
import app.coupon2.CouponRules
import app.coupon2.CouponType
import mapper.Mapper
import org.joda.time.DateTime

/**
 * A CouponRules is always built, even when rules is null; in that case every one of its seven
 * fields is null. The code is copied as is, and the coupon type is resolved from the raw type key
 * by CouponType.fromKey.
 */
class RemoteCouponToDomainMapper : Mapper<RemoteCoupon, Coupon2> {
    /**
     * Missing numbers become 0, flags false, dates null and the id an empty string. DateTime.parse
     * throws on unreadable text, failing the whole map call.
     */
    override fun map( from: RemoteCoupon ) =
        Coupon2(
            id = from.id ?: "",
            code = from.code,
            value = from.value ?: 0.0,
            minOrderValue = from.minOrderValue ?: 0.0,
            maxDiscount = from.maxDiscount ?: 0.0,
            isPercentage = from.isPercentage ?: false,
            canBeAppliedOnDeliveryFee = from.onDelivery ?: false,
            startsAt = from.startsAt?.let( DateTime::parse ),
            validity = from.validity?.let( DateTime::parse ),
            limit = from.limit ?: 0,
            counter = from.counter ?: 0,
            limitPerUser = from.limitPerUser ?: 0,
            minOrderCount = from.minOrderCount ?: 0,
            onlyApplicableOnFirstOrder = from.firstOrder ?: false,
            rules = CouponRules(
                companyTypes = from.rules?.companyTypes,
                paymentTypes = from.rules?.paymentTypes,
                deliveryMethods = from.rules?.deliveryMethods,
                companies = from.rules?.companies,
                cities = from.rules?.cities,
                users = from.rules?.users,
                description = from.rules?.description
            ),
            couponType = CouponType.fromKey( from.type )
        )
}
