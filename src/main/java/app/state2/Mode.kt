/*
 * Two singleton modes, Primary and Secondary, that are usable as validation errors.
 */
package app.state2

import app.validation3.ValidationError

sealed class Mode : ValidationError {
    object Primary : Mode()

    object Secondary : Mode()
}
