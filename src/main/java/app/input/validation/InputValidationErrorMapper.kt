/*
 * Maps domain validation errors to UI errors that carry a string resource id.
 */
package app.input.validation

import mapper.Mapper
import messages.ValidationErrorMessage
import app.validation3.ValidationError
import app.state2.Kind
import app.state2.Mode
import app.state2.Outcome
import app.state2.Phase
import app.state2.Presence
import app.state2.Status2

internal object InputValidationErrorMapper : Mapper<ValidationError, UiValidationError> {

    override fun map(from: ValidationError): UiValidationError {
        // Six specific values get their own message. Any other ValidationError falls to UNKNOWN,
        // so a new case needs a branch here to get specific text.
        val errorId = when (from) {
            Phase.EndPhase -> ValidationErrorMessage.END_PHASE
            Status2.Inactive -> ValidationErrorMessage.INACTIVE
            Outcome.Failure -> ValidationErrorMessage.FAILURE
            Kind.Special -> ValidationErrorMessage.SPECIAL
            Presence.InvalidPresence -> ValidationErrorMessage.INVALID_PRESENCE
            Mode.Secondary -> ValidationErrorMessage.SECONDARY
            else -> ValidationErrorMessage.UNKNOWN
        }
        
        return UiValidationError(errorId)
    }
}
