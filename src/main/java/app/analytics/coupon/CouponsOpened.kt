/*
 * Analytics event recording the origin the coupon list was opened from.
 */
package app.analytics.coupon

import app.analytics3.Trackable
import app.common.util.removeNullValues
import app.company.listing.LaunchOrigin

data class CouponsOpened(
    val launchOrigin: LaunchOrigin
) : Trackable {
    override val key: String
        get() = "coupon_list_opened"
    /**
     * origin takes launchOrigin.name and is read once when the event is built.
     */
    override val params: Map<String, Any> = removeNullValues(
        mapOf(
            "origin" to launchOrigin.name
        )
    )
}
