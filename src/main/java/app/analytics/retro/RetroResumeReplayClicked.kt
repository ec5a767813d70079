package app.analytics.retro

import app.analytics3.AnalyticsEventUtils
import retro.user.LottieStory
import retro.user.UserRetro

data class RetroResumeReplayClicked(
    override val story: LottieStory?,
    override val userRetro: UserRetro?,
) : RetroAnalyticsEvent {

    /**
     * The key says "resume_retry", not the class name; renaming it changes key.
     */
    private val eventName = "retro_resume_retry_clicked"

    override val params: Map<String, Any>
        get() = buildQueryParams()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    override val key: String
        get() = eventName
}
