/*
 * Singleton open event keyed retro_opened; with nothing stored, story and userRetro are looked up
 * through getPageInfo and getFilterInfo on every access.
 */
package app.analytics.retro

import app.analytics3.AnalyticsEventUtils
import retro.user.LottieStory
import retro.user.UserRetro

/**
 * Data object, so every reference is one equal instance.
 */
data object RetroOpened : RetroAnalyticsEvent {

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
     * Changing this string changes key for the opened event.
     */
    private const val EVENT_NAME = "retro_opened"
}
