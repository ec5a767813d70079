/*
 * Start-click event keyed retro_start_clicked; it holds userRetro only and takes story from the
 * page helper each time story is read.
 */
package app.analytics.retro

import app.analytics3.AnalyticsEventUtils
import retro.user.LottieStory
import retro.user.UserRetro

data class RetroStartClicked(
    override val userRetro: UserRetro?,
) : RetroAnalyticsEvent {

    override val story: LottieStory?
        get() = getPageInfo()

    /**
     * Outside the constructor, so not in equality.
     */
    private val eventName = "retro_start_clicked"

    override val params: Map<String, Any>
        get() = buildQueryParams()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    override val key: String
        get() = eventName
}
