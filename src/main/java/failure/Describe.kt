package failure

import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.FetchCouponCompaniesUseCase.CouponFetchError

/**
 * Description of a coupon-companies fetch failure: its code ("coordinate_required", "not_found"),
 * the API error's text, or "unknown_error" for any other failure.
 */
fun describe(error: CouponFetchError): String = when (error) {
    CouponFetchError.CoordinateRequiredError -> "coordinate_required"
    CouponFetchError.NotFoundError -> "not_found"
    is CouponFetchError.Api -> error.description
    is CouponFetchError.Generic -> "unknown_error"
}
