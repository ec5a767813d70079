package app.analytics.retro

import app.analytics3.Trackable
import retro.user.LottieStory
import retro.user.UserRetro

/**
 * Sealed, so every event type lives in this module; both fields may be null.
 */
sealed interface RetroAnalyticsEvent : Trackable {
    val story: LottieStory?
    val userRetro: UserRetro?
}
