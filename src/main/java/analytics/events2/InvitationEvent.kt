/*
 * Analytics events for the invitation modal. Each subclass fixes its event key and a one-entry
 * params map built from the toString of its constructor argument.
 */
package analytics.events2

import app.analytics3.AnalyticsEventUtils
import app.analytics3.Trackable
import app.origin.OriginType
import app.origin.ShareChannel

sealed class InvitationEvent : Trackable {
    class InvitationModalOpened(displayOrigin: OriginType) : InvitationEvent() {
        override val key: String = "invitation_modal_opened"
        override val params: Map<String, Any> = mapOf("origin" to displayOrigin.toString())
    }

    class InvitationModalClicked(shareOption: ShareChannel) : InvitationEvent() {
        override val key: String = "invitation_modal_clicked"
        override val params: Map<String, Any> = mapOf("button_clicked" to shareOption.toString())
    }

    /**
     * This is a getter, so AnalyticsEventUtils.isControlGroup is asked again on every read rather
     * than once at construction.
     */
    override val isControlGroup: Boolean get() = AnalyticsEventUtils.isControlGroup(this)
}
