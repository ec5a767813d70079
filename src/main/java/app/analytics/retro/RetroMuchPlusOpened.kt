/*
 * Open event keyed retro_much_plus_opened, storing just userRetro; story, params and the
 * control-group flag are all derived through helpers when read.
 */
package app.analytics.retro

import app.analytics3.AnalyticsEventUtils
import retro.user.LottieStory
import retro.user.UserRetro

data class RetroMuchPlusOpened(
    override val userRetro: UserRetro?,
) : RetroAnalyticsEvent {

    override val story: LottieStory?
        get() = getPageInfo()

    /**
     * Excluded from equals, hashCode and toString.
     */
    private val eventName = "retro_much_plus_opened"

    override val params: Map<String, Any>
        get() = buildQueryParams()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    override val key: String
        get() = eventName
}
