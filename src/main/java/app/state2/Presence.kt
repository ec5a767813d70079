/*
 * Validation errors for an empty or an invalid value. These data objects print as Empty or Invalid
 * rather than their own names.
 */
package app.state2

import app.validation3.ValidationError

sealed class Presence : ValidationError {
    data object EmptyPresence : Presence() {
        override fun toString(): String = "Empty"
    }

    data object InvalidPresence : Presence() {
        override fun toString(): String = "Invalid"
    }
}
