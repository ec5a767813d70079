package app.mapping

import mapper.Mapper
import app.style.ContentStyle
import app.style.IconResources
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.FetchError
import ui.screen.ColorTokens
import ui.widgets.ErrorMessage
import ui.widgets.GeneralError

internal class LoadingStateMapper : Mapper<FetchError, GeneralError> {
  override fun map(from: FetchError): GeneralError {
    // Each branch below must assign both vals exactly once, or the code will not compile.
    val actionLabel: ErrorMessage.Res
    val icon: Int
    val message =
      when (from) {
        is FetchError.ApiFetchError -> {
          actionLabel = ErrorMessage.Res(message = ContentStyle.retryLabel)
          icon = IconResources.defaultIcon
          ErrorMessage.Raw(message = from.reason)
        }
        is FetchError.NotFoundFetchError -> {
          // Only not-found swaps the retry action and icon for its own. API and unknown errors
          // both keep retry.
          actionLabel = ErrorMessage.Res(message = ColorTokens.notFoundActionLabel)
          icon = IconResources.notFoundIcon
          ErrorMessage.Res(message = ColorTokens.notFoundMessage)
        }
        else -> {
          actionLabel = ErrorMessage.Res(message = ContentStyle.retryLabel)
          icon = IconResources.defaultIcon
          ErrorMessage.Res(message = ContentStyle.unknownErrorMessage)
        }
      }

    // Screen is always "loading" here, whatever the error kind.
    return GeneralError(
      kind = from.kind,
      screen = "loading",
      message = message,
      icon = icon,
      actionLabel = actionLabel,
      closeLabel = ErrorMessage.Res(message = ContentStyle.closeLabel)
    )
  }
}
