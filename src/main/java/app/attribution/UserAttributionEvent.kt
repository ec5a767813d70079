/*
 * Wraps a UserAttribution as a Trackable analytics event with a fixed key, turning its fields into
 * a parameter map and leaving the control-group decision to AnalyticsEventUtils.
 */
package app.attribution

import app.analytics3.AnalyticsEventUtils
import app.analytics3.Trackable
import app.analytics3.UserAttribution
import app.common.util.removeNullValues

data class UserAttributionEvent(val userAttribution: UserAttribution) : Trackable {
    override val key: String = "user_utm_attributed"

    /**
     * Rebuilt on every read: null or blank strings map to null, and removeNullValues turns the map
     * into the non-null Map<String, Any> the property returns, so those keys are left out rather
     * than sent empty; type is always present through toString.
     */
    override val params: Map<String, Any>
        get() = mapOf<String, Any?>(
            "type" to userAttribution.type.toString(),
            "origin" to userAttribution.origin?.let { it.takeIf { !it.isBlank() } },
            "tracker_id" to userAttribution.trackerId?.takeIf { !it.isBlank() },
            "tracker_name" to userAttribution.trackerName?.takeIf { !it.isBlank() },
            "campaign" to userAttribution.campaign?.takeIf { !it.isBlank() },
            "group" to userAttribution.group?.takeIf { !it.isBlank() },
            "creative" to userAttribution.creative?.takeIf { !it.isBlank() },
            "label" to userAttribution.label?.takeIf { !it.isBlank() },
            "device_id" to userAttribution.deviceId?.takeIf { !it.isBlank() },
            "cost_type" to userAttribution.costType?.takeIf { !it.isBlank() },
            "cost_amount" to userAttribution.costAmount?.takeIf { it > 0 && !it.isNaN() },
            "cost_currency" to userAttribution.costCurrency?.takeIf { !it.isBlank() },
        ).removeNullValues()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)
}
