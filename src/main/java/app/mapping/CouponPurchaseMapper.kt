package app.mapping

import mapper.Mapper
import app.style.ContentStyle
import app.style.IconResources
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.PurchaseError
import ui.screen.ColorTokens
import ui.widgets.ErrorMessage
import ui.widgets.GeneralError

/**
 * Stateless singleton that maps purchase failures to the generic error model.
 */
internal object CouponPurchaseMapper : Mapper<PurchaseError, GeneralError> {

  /**
   * Only ApiError2 shows its server reason verbatim. Every other error gets the default resource
   * message. The retry and close labels are always fixed.
   */
  override fun map(from: PurchaseError): GeneralError =
    GeneralError(
      kind = from.kind,
      screen = from.type,
      icon = IconResources.errorIcon,
      message =
        when (from) {
          is PurchaseError.ApiError2 ->
            ErrorMessage.Raw(message = from.reason)
          else ->
            ErrorMessage.Res(message = ColorTokens.defaultErrorMessage)
        },
      actionLabel = ErrorMessage.Res(message = ContentStyle.retryLabel),
      closeLabel = ErrorMessage.Res(message = ContentStyle.closeLabel),
    )
}
