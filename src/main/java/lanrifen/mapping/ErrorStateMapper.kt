package lanrifen.mapping

import mapper.Mapper
import app.company.listing.RangeFiltersSource.FiltersResult.FiltersError
import app.company.listing.ThemeStyleIds
import app.style.ContentStyle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.toText
import app.ui.widgets.GeneralError
import ui.widgets.TextResource

class ErrorStateMapper : Mapper<FiltersError, GeneralError> {

    override fun map(from: FiltersError): GeneralError {
        // The when has no else branch, so a new FiltersError subtype fails compilation until it is
        // handled here.
        val messageText = when (from) {
            is FiltersError.ApiError -> TextResource.Raw(from.code)
            is FiltersError.GenericError -> TextResource.Res(ContentStyle.GENERIC_ERROR_MESSAGE)
            FiltersError.MissingLocation -> TextResource.Res(ThemeStyleIds.missingLocationMessage)
        }
        return GeneralError(
            code = from.message.toText(),
            message = messageText,
        )
    }
}
