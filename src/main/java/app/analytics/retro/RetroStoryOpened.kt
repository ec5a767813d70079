/*
 * Story-open event keyed retro_story_opened, built from a story and a userRetro that, unlike the
 * other events, cannot be null.
 */
package app.analytics.retro

import app.analytics3.AnalyticsEventUtils
import retro.user.LottieStory
import retro.user.UserRetro

data class RetroStoryOpened(
    override val story: LottieStory?,
    override val userRetro: UserRetro,
) : RetroAnalyticsEvent {

    private val eventName = "retro_story_opened"

    override val params: Map<String, Any>
        get() = buildQueryParams()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    override val key: String
        get() = eventName
}
