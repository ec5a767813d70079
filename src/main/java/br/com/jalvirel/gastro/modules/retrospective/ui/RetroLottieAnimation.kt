/*
 * Plays the Lottie composition named by the caller's Animation and reports each progress value
 * through onValueChange. animateLottieCompositionAsState produces the progress, limited to
 * clipSpec when one is given. Because restartOnPlay is false, switching isPlaying from false back
 * to true resumes from the current frame instead of starting over. Text layers that ask for Roboto
 * font names are drawn with system sans-serif typefaces at matching weights.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.TypefaceCompat
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun RetroLottieAnimation(
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    animation: Animation,
    dynamicProperties: LottieDynamicProperties? = null,
    isPlaying: Boolean = true,
    clipSpec: LottieClipSpec? = null,
    onValueChange: (progress: Float) -> Unit = {}
) {
    val context = LocalContext.current
    val composition by rememberLottieComposition(
        animation.composition
    )

    val progressState = animateLottieCompositionAsState(
        composition,
        isPlaying = isPlaying,
        restartOnPlay = false,
        clipSpec = clipSpec,
    )

    // The effect is keyed on the progress value, so it runs again whenever progress changes and
    // once on first composition. It does not run again while the value stays the same.
    LaunchedEffect(progressState.progress) {
        onValueChange(progressState.progress)
    }

    // The keys are the font names used by the animation's text layers. Black uses weight 900,
    // Medium uses 600, and Bold and Regular use the typeface style constants.
    val fontMap = mapOf(
        "Roboto-Black" to TypefaceCompat.create(context, Typeface.SANS_SERIF, 900, false),
        "Roboto-BlackItalic" to TypefaceCompat.create(context, Typeface.SANS_SERIF, 900, true),
        "Roboto-Bold" to TypefaceCompat.create(context, Typeface.SANS_SERIF, Typeface.BOLD),
        "Roboto-Medium" to TypefaceCompat.create(context, Typeface.SANS_SERIF, 600, false),
        "Roboto-Regular" to TypefaceCompat.create(context, Typeface.SANS_SERIF, Typeface.NORMAL),
    )

    LottieAnimation(
        composition = composition,
        progress = { progressState.progress },
        modifier = modifier,
        dynamicProperties = dynamicProperties,
        alignment = Alignment.Center,
        contentScale = contentScale,
        fontMap = fontMap,
        safeMode = true
    )
}
