/*
 * Maps a fetch failure to the generic error screen model tagged "loading". It picks the message,
 * icon and main button label by error kind.
 */
package app.mapping

import mapper.Mapper
import app.style.ContentStyle
import app.style.IconResources
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.FetchError
import ui.screen.ColorTokens
import ui.widgets.TextResource
import ui.widgets.GeneralError

internal class LoadingStateMapper : Mapper<FetchError, GeneralError> {
  override fun map(from: FetchError): GeneralError {
    // Declared without values, so each when branch must assign both; the compiler rejects a branch
    // that skips one.
    val actionLabel: TextResource.Res
    val icon: Int
    val message =
      when (from) {
        is FetchError.Api -> {
          actionLabel = TextResource.Res(resMessage = ContentStyle.retryLabel)
          icon = IconResources.defaultIcon
          // Api shows the server's reason verbatim rather than a resource string.
          TextResource.Raw(message = from.reason)
        }
        is FetchError.NotFound -> {
          // NotFound is the only kind that moves the main button away from retry and the icon away
          // from the default.
          actionLabel = TextResource.Res(resMessage = ColorTokens.notFoundActionLabel)
          icon = IconResources.notFoundIcon
          TextResource.Res(resMessage = ColorTokens.notFoundMessage)
        }
        else -> {
          // Any other kind gets the retry button with the generic unknown-error text.
          actionLabel = TextResource.Res(resMessage = ContentStyle.retryLabel)
          icon = IconResources.defaultIcon
          TextResource.Res(resMessage = ContentStyle.unknownErrorMessage)
        }
      }

    return GeneralError(
      code = from.kind.value,
      type = "loading",
      message = message,
      image = icon,
      mainActionText = actionLabel,
      secondaryActionText = TextResource.Res(resMessage = ContentStyle.closeLabel)
    )
  }
}
