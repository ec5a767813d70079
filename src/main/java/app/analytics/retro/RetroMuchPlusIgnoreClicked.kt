/*
 * Ignore-click event keyed retro_much_plus_ignore_clicked; only userRetro is stored, and story
 * comes from getPageInfo whenever it is read.
 */
package app.analytics.retro

import app.analytics3.AnalyticsEventUtils
import retro.user.LottieStory
import retro.user.UserRetro

data class RetroMuchPlusIgnoreClicked(
    override val userRetro: UserRetro?,
) : RetroAnalyticsEvent {

    /**
     * Not a constructor field, so equal userRetro means equal events.
     */
    override val story: LottieStory?
        get() = getPageInfo()

    private val eventName = "retro_much_plus_ignore_clicked"

    override val params: Map<String, Any>
        get() = buildQueryParams()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    override val key: String
        get() = eventName
}
