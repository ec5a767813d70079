/*
 * Converts a coupon fetch error into a general error screen model, choosing the title, the main
 * action text and the image from the error code.
 */
package coupon.mapping

import br.com.jalvirel.gastro.modules.coupon.domain.ErrorCode
import br.com.jalvirel.gastro.modules.coupon.domain.FetchBriveVelError
import design.ContentStyle
import design.IconResources
import mapper.Mapper
import ui.screen.ColorTokens
import ui.widgets.GeneralError
import ui.widgets.TextResource

class CouponStateMapper : Mapper<FetchBriveVelError, GeneralError> {
    override fun map(from: FetchBriveVelError): GeneralError {
        // The generic action text and image are defaults, and only the Empty branch replaces them.
        var sub: TextResource = TextResource.Res(ContentStyle.genericErrorAction)
        var icon = IconResources.genericErrorImage

        val text: TextResource = when {
            // An Api error shows its raw reason, while an Api error with a null reason falls
            // through to the generic title.
            from.code is ErrorCode.Api && from.reason != null ->
                TextResource.Raw(from.reason)

            from.code is ErrorCode.Empty -> {
                sub = TextResource.Res(ColorTokens.emptyAction)
                icon = IconResources.emptyImage
                TextResource.Res(ColorTokens.emptyTitle)
            }

            else -> TextResource.Res(ContentStyle.genericErrorTitle)
        }

        // The secondary action text is the same generic one in every case, and the code value is
        // passed through unchanged.
        return GeneralError(
            code = from.code.value,
            image = icon,
            title = text,
            mainActionText = sub,
            secondaryActionText = TextResource.Res(ContentStyle.genericErrorSecondaryAction)
        )
    }
}
