/*
 * Two singleton phases, a start and an end, that are usable as validation errors.
 */
package app.state2

import app.validation3.ValidationError

sealed class Phase : ValidationError {
    object StartPhase : Phase()

    object EndPhase : Phase()
}
