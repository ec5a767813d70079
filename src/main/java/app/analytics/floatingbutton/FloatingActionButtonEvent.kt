/*
 * Contract for floating-button events: each Trackable also reports an optional action name.
 */
package app.analytics.floatingbutton

import app.analytics3.Trackable

interface FloatingActionButtonEvent: Trackable {
    val actionName: String?
}
