/*
 * Plays a Lottie splash animation described by a SplashState and reports when it has played to its
 * end. The composition comes from the state's spec, and its progress advances only while the
 * state's isPlaying is true. A LaunchedEffect watches that progress and calls onAnimationComplete
 * once it reaches 1f. The animation is drawn centered and full-size, and it animates out of view
 * when isPlaying turns false.
 */
package br.com.jalvirel.gastro.modules.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch

@Composable
fun SplashContent(
    modifier: Modifier = Modifier,
    state: SplashState,
    onAnimationComplete: () -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    val composition by rememberLottieComposition(state.compositionSpec)
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = state.isPlaying,
    )

    // Restarts on every progress change, so the check runs once per frame. The callback is
    // launched in the remembered scope, not the effect's own scope, so a later progress change
    // can't cancel it partway.
    LaunchedEffect(progress) {
        if (progress >= 1f) {
            coroutineScope.launch {
                onAnimationComplete()
            }
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AnimatedVisibility(visible = state.isPlaying) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
                contentScale = state.compositionScale,
            )
        }
    }
}
