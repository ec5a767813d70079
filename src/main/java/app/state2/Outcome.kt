/*
 * Two singleton outcomes, Loading and Failure, that are usable as validation errors.
 */
package app.state2

import app.validation3.ValidationError

sealed class Outcome : ValidationError {
    object Loading : Outcome()

    object Failure : Outcome()
}
