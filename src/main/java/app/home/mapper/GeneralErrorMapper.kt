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
        val code = (from?.code ?: "error_unknown".toKindValue()).value
        val title = from?.title?.let { TextResource.Raw(it) } ?: TextResource.Res(ContentStyle.errorTitle)
        val message = from?.message?.let { TextResource.Raw(it) } ?: TextResource.Res(ContentStyle.errorMessage)
        val image = drawableResFor(from?.imageName)
        // The action label comes from the action, so without an action the default label is used.
        val mainActionText = from?.action?.text?.let { TextResource.Raw(it) }
            ?: TextResource.Res(ContentStyle.errorAction)

        // SelectAddress asks for an address and ClearFilters clears filters. Link parses its URL as
        // a deeplink, and any other or missing action refreshes.
        return HomeGeneralError(
            error = GeneralError(
                code = code,
                image = image,
                title = title,
                message = message,
                mainActionText = mainActionText,
            ),
            resolution = when (val reason = from?.action) {
                is HomeErrorMessage.HomeErrorMessageAction.TextAction.SelectAddress ->
                    HomeAction.SelectAddress(code)

                is HomeErrorMessage.HomeErrorMessageAction.TextAction.ClearFilters ->
                    HomeAction.ClearFilters(code)

                is HomeErrorMessage.HomeErrorMessageAction.Link ->
                    HomeAction.Deeplink(Uri.parse(reason.url), code)

                else ->
                    HomeAction.Refresh(from?.code?.value)
            }
        )
    }
}
