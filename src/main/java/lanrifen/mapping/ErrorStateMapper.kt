/*
 * Turns a filters-loading error into a GeneralError for display. API errors show their code as raw
 * text, while generic and missing-location errors use fixed text resources. The error's message is
 * passed as the GeneralError code.
 */
package lanrifen.mapping

import mapper.Mapper
import app.company.listing.RangeFiltersSource.FiltersResult.Error as FiltersError
import app.company.listing.ThemeStyleIds
import app.style.ContentStyle
import ui.widgets.GeneralError
import ui.widgets.TextResource

class ErrorStateMapper : Mapper<FiltersError, GeneralError> {

    override fun map(from: FiltersError): GeneralError {
        val messageText = when (from) {
            is FiltersError.Api -> TextResource.Raw(from.code)
            is FiltersError.Generic -> TextResource.Res(ContentStyle.GENERIC_ERROR_MESSAGE)
            FiltersError.MissingLocation -> TextResource.Res(ThemeStyleIds.missingLocationMessage)
        }
        return GeneralError(
            code = from.message,
            message = messageText,
        )
    }
}
