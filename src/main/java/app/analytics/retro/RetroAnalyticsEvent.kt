/*
 * Defines the common shape of retro analytics events: each carries an optional story and user
 * retro, and can pull params, page and filter info from QueryParamsKt.
 */
package app.analytics.retro

import app.analytics3.Trackable
import retro.user.LottieStory
import retro.user.UserRetro

sealed interface RetroAnalyticsEvent : Trackable {
    val story: LottieStory?
    val userRetro: UserRetro?

    // The helpers compiled into QueryParamsKt, as members of the events.
    @Suppress("UNCHECKED_CAST")
    fun buildQueryParams(): Map<String, Any> = QueryParamsKt.buildQueryParams(this) as Map<String, Any>
    fun getPageInfo(): LottieStory? = QueryParamsKt.getPageInfo(this)
    fun getFilterInfo(): UserRetro? = QueryParamsKt.getFilterInfo(this)
}
