/*
 * Supplies the parts of the coupon company listing: a Retrofit-built CouponCompanyApi and the
 * mappers that turn remote responses into domain types and domain types into UI models. The
 * providers sit in the Providers companion object of an interface, so callers use them without any
 * instance. provideCompaniesLoadedMapper takes the company and coupon mappers as inputs, so those
 * two must be built first and passed in. The two UI mappers read text from the Context's
 * resources.
 */
package app.providers

import coupon.Coupon
import android.content.Context
import app.company.ui.UiCompany
import app.coupon7.CouponCompanyApi
import app.mapper2.CompanyDetailsMapper
import app.mapper2.CouponItemMapper
import app.mapper2.CouponMapper
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase.FetchResult.CompaniesLoaded
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase.FetchResult.Failure
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.UiCompaniesError
import company.remote.CouponListMapper
import company.remote.RemoteCompaniesForCouponResponse
import company.remote.RemoteCompany
import company.remote.RemoteCompanyMapper
import company.remote.RemoteCoupon
import company.remote.RemoteCouponMapper
import coupons.CouponCompany
import coupons.CouponItem
import mapper.Mapper
import app.network.ModulesRetrofit

internal interface CouponListingModule {

    companion object Providers {

        fun provideCouponCompanyApi(
            modulesRetrofit: ModulesRetrofit
        ): CouponCompanyApi {
            // Retrofit builds the implementation of CouponCompanyApi at runtime from the
            // interface, using the configuration already set on modulesRetrofit.
            return modulesRetrofit.retrofit.create(CouponCompanyApi::class.java)
        }

        fun provideRemoteCompanyMapper(): Mapper<RemoteCompany, CouponCompany> {
            return RemoteCompanyMapper
        }

        fun provideRemoteCouponMapper(): Mapper<RemoteCoupon, CouponItem> {
            return RemoteCouponMapper
        }

        fun provideFailureMapper(): Mapper<Failure, UiCompaniesError> {
            return CouponItemMapper
        }

        /**
         * Wraps the two element mappers in CouponListMapper, which maps a whole
         * RemoteCompaniesForCouponResponse to CompaniesLoaded.
         */
        fun provideCompaniesLoadedMapper(
            remoteCompanyToDomain: Mapper<RemoteCompany, CouponCompany>,
            remoteCouponToDomain: Mapper<RemoteCoupon, CouponItem>
        ): Mapper<RemoteCompaniesForCouponResponse, CompaniesLoaded> =
            CouponListMapper(
                remoteCompanyToDomain = remoteCompanyToDomain,
                remoteToCouponItem = remoteCouponToDomain
            )

        fun provideUiCompanyMapper(context: Context): Mapper<CouponCompany, UiCompany> {
            return CompanyDetailsMapper(resources = context.resources)
        }

        fun provideCouponUiMapper(context: Context): Mapper<CouponItem, Coupon> {
            return CouponMapper(
                resources = context.resources
            )
        }
    }
}
