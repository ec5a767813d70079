/*
 * Holds the splash screen's immutable UI state: playback and debug flags, how the Lottie animation
 * is loaded and scaled, and a pending event that chooses the next screen.
 */
package br.com.jalvirel.gastro.modules.splash

import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieCompositionSpec
import ui.eventstate.EventState
import ui.eventstate.neither
import app.legacy.AnimIds
import androidx.compose.ui.graphics.Color

data class SplashState(
    val backgroundColor: Color = Color.Transparent,
    val isPlaying: Boolean = false,
    val isDebugModeVisible: Boolean = false,
    val canCallNextScreen: Boolean = true,
    val compositionScale: ContentScale = ContentScale.Fit,
    val compositionSpec: LottieCompositionSpec = LottieCompositionSpec.RawRes(AnimIds.splashAnimation),
    val eventState: EventState<SplashEvent> = neither()
) {
    /**
     * The two possible hand-offs, delivered through eventState, which starts as neither.
     */
    sealed interface SplashEvent {
        data object LaunchLogin : SplashEvent
        data object LaunchCore : SplashEvent
    }
}
