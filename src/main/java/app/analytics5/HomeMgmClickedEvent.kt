/*
 * Singleton trackable event with no parameters: its key is a fixed event name and its params map
 * is always empty.
 */
package app.analytics5

import app.analytics3.AnalyticsEventUtils
import app.analytics3.Trackable

object HomeMgmClickedEvent : Trackable {

    private val eventName = "home_mgm_clicked"

    // region Trackable Implementation

    override val key: String
        get() = eventName

    override val params: Map<String, Any> = mapOf()

    /**
     * This is evaluated on every read, so the utility decides membership each time rather than
     * once.
     */
    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    // endregion
}
