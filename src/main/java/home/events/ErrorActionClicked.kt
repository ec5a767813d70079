/*
 * Trackable home event for clicking an error action, with an optional error code.
 */
package home.events

import app.common.util.removeNullValues

data class ErrorActionClicked(val code: String?): HomeEvent {
    private val eventName = "home_error_action_clicked"
    /**
     * removeNullValues yields the non-null map that params requires.
     */
    private val properties = mapOf(
        "error_code" to code,
    ).removeNullValues()

    override val key: String get() = eventName

    override val params: Map<String, Any> get() = properties
}
