package br.com.jalvirel.gastro.modules.retrospective.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.airbnb.lottie.compose.LottieClipSpec
import lottie.LottieProgress

/**
 * Passes the story to RetroLottieAnimation as its animation data. By default it plays, scales with
 * Fit, and sets no clip or progress.
 */
@Composable
fun Story(
    modifier: Modifier = Modifier,
    story: Story,
    contentScale: ContentScale = ContentScale.Fit,
    isPlaying: Boolean = true,
    clipSpec: LottieClipSpec? = null,
    progress: LottieProgress? = null,
    onValueChanged: (Float) -> Unit = {},
) {
    RetroLottieAnimation(
        modifier = modifier,
        contentScale = contentScale,
        animationData = story,
        progress = progress,
        isPlaying = isPlaying,
        clipSpec = clipSpec,
        onValueChanged = onValueChanged,
    )
}
