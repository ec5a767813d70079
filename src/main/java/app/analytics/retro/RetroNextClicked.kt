/*
 * Next-click event keyed retro_story_next_clicked, storing both story and userRetro as constructor
 * fields so both take part in equality.
 */
package app.analytics.retro

import app.analytics3.AnalyticsEventUtils
import retro.user.LottieStory
import retro.user.UserRetro

data class RetroNextClicked(
    override val story: LottieStory?,
    override val userRetro: UserRetro?,
) : RetroAnalyticsEvent {

    private val eventName = "retro_story_next_clicked"

    /**
     * Rebuilt from this event on every read.
     */
    override val params: Map<String, Any>
        get() = buildQueryParams()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    override val key: String
        get() = eventName
}
