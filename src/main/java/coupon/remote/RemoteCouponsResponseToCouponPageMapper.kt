/*
 * Builds the loaded-coupons result by mapping each response coupon through the injected item
 * mapper.
 */
package coupon.remote

import br.com.jalvirel.gastro.modules.coupon.listing.domain.FetchCouponsUseCase.FetchResult.CouponsLoaded
import coupons.CouponItem
import mapper.Mapper

internal class RemoteCouponsResponseToCouponPageMapper(
    private val remoteToCouponItemMapper: Mapper<RemoteCoupon, CouponItem>,
) : Mapper<RemoteCouponsResponse, CouponsLoaded> {
    override fun map(from: RemoteCouponsResponse): CouponsLoaded {
        // Coupons keep the order of data; an empty list still reports totalCount as total, and
        // paging fields pass through unchanged.
        return CouponsLoaded(
            coupons = from.data.map { remoteToCouponItemMapper.map(it) },
            total = from.totalCount,
            page = from.page,
            pageSize = from.pageSize,
        )
    }
}
