/*
 * Shows a full-screen, endlessly looping loading animation on a grey surface, with the
 * retrospective top bar laid over it so the user can still go back through onBackClick. The
 * composition is loaded from a raw resource, and its animated progress state drives
 * LottieAnimation. Inside the Box, later children draw over earlier ones.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.theme.AppColors
import resources.RawResources

@Composable
fun Loading(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
) {
    val animationRetry by rememberLottieComposition(LottieCompositionSpec.RawRes(RawResources.loadingAnimation))
    // isPlaying is fixed to true and iterations is IterateForever, so the animation loops for as
    // long as Loading stays composed.
    val animationRetryState = animateLottieCompositionAsState(
        animationRetry,
        isPlaying = true,
        restartOnPlay = false,
        iterations = LottieConstants.IterateForever,
    )

    Surface(
        modifier = modifier,
        color = AppColors.greyColor
    ) {
        Box {
            LottieAnimation(
                composition = animationRetry,
                progress = { animationRetryState.progress },
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // Declared after the animation, so it draws on top of it, pinned to the top-left
            // across the full width.
            RetrospectiveTopBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart),
                onBackClick = onBackClick
            )
        }
    }
}
