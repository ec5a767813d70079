/*
 * Builds one loaded page of companies for a coupon. The response's coupon and each of its
 * companies are mapped with the injected mappers. The paging fields total, page and pageSize pass
 * through unchanged.
 */
package company.remote

import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase
import coupons.CouponCompany
import coupons.CouponItem
import mapper.Mapper

internal class CouponListMapper(
    private val remoteCompanyToDomain: Mapper<RemoteCompany, CouponCompany>,
    private val remoteToCouponItem: Mapper<RemoteCoupon, CouponItem>
) : Mapper<RemoteCompaniesForCouponResponse, FetchCouponCompaniesUseCase.FetchResult.CompaniesLoaded> {
    override fun map(from: RemoteCompaniesForCouponResponse):  FetchCouponCompaniesUseCase.FetchResult.CompaniesLoaded {
        val coupon = remoteToCouponItem.map(from.coupon)
        // A null data list yields an empty list instead of failing, so a page without companies
        // still carries its coupon.
        val companies = from.data?.map { remoteCompanyToDomain.map(it) } ?: emptyList()
        return FetchCouponCompaniesUseCase.FetchResult.CompaniesLoaded(
            coupon = coupon,
            companies = companies,
            total = from.total,
            page = from.page,
            pageSize = from.pageSize
        )
    }
}
