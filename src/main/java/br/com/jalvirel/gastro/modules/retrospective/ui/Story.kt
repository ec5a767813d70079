/*
 * Shows one story as a Lottie animation by handing every parameter unchanged to
 * RetroLottieAnimation. Only the callback name changes, from onValueChanged to onValueChange, so
 * the Float values reported there reach the caller.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.airbnb.lottie.compose.LottieClipSpec

@Composable
fun Story(
    modifier: Modifier = Modifier,
    story: Animation,
    contentScale: ContentScale = ContentScale.Fit,
    isPlaying: Boolean = true,
    clipSpec: LottieClipSpec? = null,
    onValueChanged: (Float) -> Unit = {},
) {
    RetroLottieAnimation(
        modifier = modifier,
        contentScale = contentScale,
        animation = story,
        isPlaying = isPlaying,
        clipSpec = clipSpec,
        onValueChange = onValueChanged,
    )
}
