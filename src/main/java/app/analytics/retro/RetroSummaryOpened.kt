/*
 * Summary-open event keyed retro_resume_opened; only userRetro is stored, story is fetched through
 * getPageInfo on read, and params and control-group flag come from helpers.
 */
package app.analytics.retro

import app.analytics3.AnalyticsEventUtils
import retro.user.LottieStory
import retro.user.UserRetro

data class RetroSummaryOpened(
    override val userRetro: UserRetro?,
) : RetroAnalyticsEvent {

    override val story: LottieStory?
        get() = getPageInfo()

    /**
     * The key uses "resume", not "summary"; renaming it changes key.
     */
    private val eventName = "retro_resume_opened"

    /**
     * Rebuilt on every read, never cached.
     */
    override val params: Map<String, Any>
        get() = buildQueryParams()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    override val key: String
        get() = eventName
}
