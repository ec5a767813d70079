package app.mapping

import mapper.Mapper
import app.style.ContentStyle
import app.style.IconResources
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.PurchaseError
import ui.screen.ColorTokens
import ui.widgets.TextResource
import ui.widgets.GeneralError

/**
 * Stateless singleton that maps purchase failures to the generic error model.
 */
internal object CouponPurchaseMapper : Mapper<PurchaseError, GeneralError> {

  /**
   * Only Api shows its server reason verbatim. Every other error gets the default resource
   * message. The retry and close labels are always fixed.
   */
  override fun map(from: PurchaseError): GeneralError =
    GeneralError(
      code = from.kind.value,
      type = from.type,
      image = IconResources.errorIcon,
      message =
        when (from) {
          is PurchaseError.Api ->
            TextResource.Raw(message = from.reason)
          else ->
            TextResource.Res(resMessage = ColorTokens.defaultErrorMessage)
        },
      mainActionText = TextResource.Res(resMessage = ContentStyle.retryLabel),
      secondaryActionText = TextResource.Res(resMessage = ContentStyle.closeLabel),
    )
}
