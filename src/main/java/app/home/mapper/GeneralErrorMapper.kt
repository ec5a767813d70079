package app.home.mapper

import app.home.model2.HomeAction
import mapper.Mapper
import app.ui.style.ContentStyle
import android.net.Uri
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.toKindValue
import br.com.jalvirel.gastro.modules.home.domain.HomeErrorMessage
import ui.widgets.GeneralError
import ui.widgets.TextResource

class GeneralErrorMapper : Mapper<HomeErrorMessage?, HomeGeneralError> {
    /**
     * A null message gives the fallback error: default texts, the generic image, and a refresh
     * action with a null code.
     */
    override fun map(from: HomeErrorMessage?): HomeGeneralError {
        val code = from?.error ?: "error_unknown".toKindValue()
        val title = from?.title?.let { TextResource.Raw(it) } ?: TextResource.Res(ContentStyle.errorTitle)
        val message = from?.message?.let { TextResource.Raw(it) } ?: TextResource.Res(ContentStyle.errorMessage)
        val image = drawableResFor(from?.image)
        // The action label comes from the reason, so without a reason the default label is used.
        val mainActionText = from?.reason?.actionText?.let { TextResource.Raw(it) }
            ?: TextResource.Res(ContentStyle.errorAction)

        // Closed asks for an address and Suspended clears filters. Redirect parses its URL as a
        // deeplink, and any other or missing reason refreshes. A non-null reason implies a
        // non-null message, so its error code is read directly.
        return HomeGeneralError(
            error = GeneralError(
                code = code,
                image = image,
                title = title,
                message = message,
                mainActionText = mainActionText,
            ),
            resolution = when (val reason = from?.reason) {
                is HomeErrorMessage.Reason.Kind.Closed ->
                    HomeAction.SelectAddress(from.error.code)

                is HomeErrorMessage.Reason.Kind.Suspended ->
                    HomeAction.ClearFilters(from.error.code)

                is HomeErrorMessage.Reason.Redirect ->
                    HomeAction.Deeplink(Uri.parse(reason.url), from.error.code)

                else ->
                    HomeAction.Refresh(from?.error?.code)
            }
        )
    }
}
