/*
 * Two singleton kinds, Regular and Special, that are usable as validation errors.
 */
package app.state2

import app.validation3.ValidationError

sealed class Kind : ValidationError {
    object Regular : Kind()

    object Special : Kind()
}
