package app.mapper2

import app.company.ui.Strings
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase.CouponFetchError
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase.FetchResult
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.UiCompaniesError
import mapper.Mapper
import designsystem.ContentStyle
import designsystem.IconResources

object CouponItemMapper : Mapper<FetchResult.Failure, UiCompaniesError> {

    /**
     * An Api error has no resource text, so only the reason's description remains;
     * NotFoundError gets its own text and icon; any other error gets the generic ones.
     */
    override fun map(from: FetchResult.Failure): UiCompaniesError =
        UiCompaniesError(
            message = from.reason.description,
            messageRes = when (from.reason) {
                is CouponFetchError.Api                     -> null
                is CouponFetchError.NotFoundError   -> Strings.companiesNotFound
                else                                               -> ContentStyle.genericError
            },
            iconRes = when (from.reason) {
                is CouponFetchError.NotFoundError   -> IconResources.notFound
                else                                               -> IconResources.error
            }
        )

}
