/*
 * Two singleton statuses, Active and Inactive, that are usable as validation errors.
 */
package app.state2

import app.validation3.ValidationError

sealed class Status2 : ValidationError {
    object Active : Status2()

    object Inactive : Status2()
}
