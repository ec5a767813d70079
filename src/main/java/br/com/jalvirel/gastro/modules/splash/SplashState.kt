package br.com.jalvirel.gastro.modules.splash

import E0.e_2
import com.airbnb.lottie.compose.LottieCompositionSpec
import ui.eventstate.EventState
import eventstate.neither
import app.legacy.AnimIds
import o0.y0_2

/**
 * Defaults describe the state before anything runs: playback stopped and no pending splash event.
 */
data class SplashState(
    val backgroundColor: y0_2 = y0_2.b.f(),
    val isPlaying: Boolean = false,
    val isDebugModeVisible: Boolean = false,
    val canCallNextScreen: Boolean = true,
    val compositionScale: e_2 = e_2.a.e(),
    val compositionSpec: LottieCompositionSpec = LottieCompositionSpec.RawRes(AnimIds.splashAnimation),
    val eventState: EventState<SplashEvent> = neither()
) {
    /**
     * Possible exits from the splash; eventState starts as neither(), so nothing navigates until
     * one is set.
     */
    sealed interface SplashEvent {
        data object LaunchLogin : SplashEvent
        data object LaunchCore : SplashEvent
    }
}
