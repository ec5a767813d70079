/*
 * Share-click event whose key depends on inResume: true gives retro_resume_share_clicked, false
 * gives retro_story_share_clicked.
 */
package app.analytics.retro

import app.analytics3.AnalyticsEventUtils
import retro.user.LottieStory
import retro.user.UserRetro

data class RetroShareClicked(
    override val story: LottieStory?,
    override val userRetro: UserRetro?,
    private val inResume: Boolean,
) : RetroAnalyticsEvent {

    override val params: Map<String, Any>
        get() = buildQueryParams()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    /**
     * Evaluated per read.
     */
    override val key: String
        get() = if (inResume) {
            "retro_resume_share_clicked"
        } else {
            "retro_story_share_clicked"
        }
}
