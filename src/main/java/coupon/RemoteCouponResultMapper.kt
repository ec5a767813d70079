/*
 * Turns a remote validated-coupon result into the domain ValidatedCoupon, delegating the nested
 * coupon to the injected mapper.
 */
package coupon

import app.coupon2.Coupon2
import app.coupon2.ValidatedCoupon
import mapper.Mapper

class RemoteCouponResultMapper(
  private val remoteCouponToDomain: Mapper<RemoteCoupon, Coupon2> )
    : Mapper<RemoteValidatedCoupon, ValidatedCoupon> {

    /**
     * The discount is passed through unchanged.
     */
    override fun map( from: RemoteValidatedCoupon ) =
        ValidatedCoupon( remoteCouponToDomain.map( from.coupon ), from.discount )

}
