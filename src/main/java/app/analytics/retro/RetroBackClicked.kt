/*
 * Back-click event keyed retro_story_back_clicked; params and control-group flag are computed by
 * helpers on each read.
 */
package app.analytics.retro

import app.analytics3.AnalyticsEventUtils
import retro.user.LottieStory
import retro.user.UserRetro

data class RetroBackClicked(
    override val story: LottieStory?,
    override val userRetro: UserRetro?,
) : RetroAnalyticsEvent {

    /**
     * Body property, so equals, hashCode and toString ignore it.
     */
    private val eventName = "retro_story_back_clicked"

    override val params: Map<String, Any>
        get() = buildQueryParams()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    override val key: String
        get() = eventName
}
