/*
 * Singleton error event keyed retro_error_showed; having no fields, it fetches story and userRetro
 * from the page and filter helpers each time they are read.
 */
package app.analytics.retro

import app.analytics3.AnalyticsEventUtils
import retro.user.LottieStory
import retro.user.UserRetro

/**
 * Data object: one instance, printed by name.
 */
data object RetroErrorShowed : RetroAnalyticsEvent {

    override val story: LottieStory?
        get() = getPageInfo()

    override val userRetro: UserRetro?
        get() = getFilterInfo()

    override val key: String
        get() = EVENT_NAME

    override val params: Map<String, Any>
        get() = buildQueryParams()

    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)

    /**
     * Changing this string changes key for every error event.
     */
    private const val EVENT_NAME = "retro_error_showed"
}
