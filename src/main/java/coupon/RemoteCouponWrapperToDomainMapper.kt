/*
 * Turns a remote EvnoVo wrapper into the domain EvnoVo, converting only its coupon to a
 * SellingCoupon through the injected mapper.
 */
package coupon

import app.coupon2.EvnoVo
import app.coupon2.SellingCoupon
import mapper.Mapper

/**
 * The id, quantity, validity, value and listable flag are copied untouched.
 */
class RemoteCouponWrapperToDomainMapper( private val remoteCouponToDomain: Mapper<RemoteCoupon, SellingCoupon> )
    : Mapper<RemoteEvnoVo, EvnoVo>{

    /**
     * Arguments are positional; reordering EvnoVo's parameters swaps same-typed fields.
     */
    override fun map( from: RemoteEvnoVo ) =
        EvnoVo(
            from.id,
            remoteCouponToDomain.map( from.coupon ),
            from.quantity,
            from.validity,
            from.value,
            from.isListable
        )

}
