/*
 * Turns a coupon-fetch failure into UI error content. The reason's message is always carried over,
 * while the title, message resource and icon are chosen by the kind of failure reason.
 */
package app.mapper

import br.com.jalvirel.gastro.modules.coupon.listing.domain.FetchCouponsUseCase.FailureReason.Api
import br.com.jalvirel.gastro.modules.coupon.listing.domain.FetchCouponsUseCase.FailureReason.NotFound
import br.com.jalvirel.gastro.modules.coupon.listing.domain.FetchCouponsUseCase.FetchResult.Failure
import br.com.jalvirel.gastro.modules.coupon.listing.ui.UiCouponsError
import br.com.jalvirel.gastro.R
import designsystem.ContentStyle
import designsystem.IconResources
import mapper.Mapper

internal object CouponListItemMapper :
    Mapper<Failure, UiCouponsError> {

    override fun map(from: Failure): UiCouponsError = with(from) {
        // Api failures get null title and message resources, so only the raw reason message is
        // left to show. NotFound gets coupon-specific texts and the ghost icon. Any other reason
        // uses the shared default texts. The icon check has no Api case, so Api failures also get
        // the generic error icon.
        UiCouponsError(
            message = reason.message,
            messageRes = when (reason) {
                is Api -> null
                is NotFound -> R.string.coupon_not_found_message
                else -> ContentStyle.defaultErrorMessage
            },
            titleRes = when (reason) {
                is Api -> null
                is NotFound -> R.string.coupon_not_found_title
                else -> ContentStyle.defaultErrorTitle
            },
            iconRes = when (reason) {
                is NotFound -> R.drawable.ic_ghost
                else -> IconResources.genericError
            }
        )
    }
}
