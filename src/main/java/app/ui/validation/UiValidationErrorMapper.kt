/*
 * Maps a ValidationError to a UiValidationError: an empty presence gets StringIds.retryLabel, and
 * every other error gets StringIds.cancelLabel.
 */
package app.ui.validation

import mapper.Mapper
import app.state2.Presence
import app.strings.StringIds
import app.validation3.ValidationError

object UiValidationErrorMapper : Mapper<ValidationError, UiValidationError> {

    override fun map(from: ValidationError): UiValidationError {
        return UiValidationError(
            when (from) {
                is Presence.EmptyPresence -> StringIds.retryLabel
                else -> StringIds.cancelLabel
            }
        )
    }

}
