/*
 * Shows one story and turns its animation's progress into navigation: the reported progress fills
 * the stories bar and, on first reaching the end, calls onStart. Taps fall on two invisible zones
 * that call onPrevious and onNext, and a new currentIndex restarts the animation and resets
 * progress. Sharing is a handshake: the button asks through onTakeScreenshot, and while the caller
 * keeps isTakingScreenshot true the animation pauses, the button spins, and the story's last frame
 * is drawn and captured.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.DMTheme
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ButtonDefaults
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.rememberScreenshotBoxState
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.model.KeyPath
import kotlinx.coroutines.delay
import stories.StoriesState

/**
 * Plays one story of [totalStories]: the stories bar on top, a tap on the left third goes back and
 * one on the rest goes forward. [onStart] is called once the story has played to its end, so the
 * next one starts. Share captures the story through a screenshot box; the image's Uri goes to
 * [onImageSelected].
 */
@Composable
fun Playing(
    modifier: Modifier = Modifier,
    totalStories: Int,
    currentIndex: Int,
    currentAnimation: Animation?,
    isTakingScreenshot: Boolean = false,
    variables: Map<String, String> = emptyMap(),
    onStart: () -> Unit = {},
    onClose: () -> Unit = {},
    onTakeScreenshot: (Int) -> Unit = {},
    onImageSelected: (Uri?) -> Unit = {},
    onNext: () -> Unit = {},
    onPrevious: () -> Unit = {},
) {
    // The variables replace the text layers named by their keys, as in the summary.
    val dynamicProperties = remember(variables) {
        // Each entry becomes a text property for the layer path made of its key alone, so {"total"
        // to "42"} yields one property that writes 42 into the layer named total. Remembered on
        // the map, it is rebuilt only when the variables change.
        LottieDynamicProperties(
            variables.map { (key, value) -> LottieDynamicProperty(LottieProperty.TEXT, KeyPath(key), value) },
        )
    }
    val screenshotBoxState = rememberScreenshotBoxState(onImageSelected)
    // Keyed on currentIndex, so each new story starts its bar at 0 and can report its end again.
    var progress by remember(currentIndex) { mutableFloatStateOf(0f) }

    Surface(modifier = modifier) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Each story plays from its start, also when back or next shows it again.
            if (currentAnimation != null) key(currentIndex) {
                // ended is true only on the step that crosses 1: with progress 0.98 and value 1.0,
                // onStart runs; a later 1.0 finds progress already at 1 and does nothing, so
                // onStart fires once per story. Playback stops while a screenshot is taken.
                RetroLottieAnimation(
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    animation = currentAnimation,
                    dynamicProperties = dynamicProperties,
                    isPlaying = !isTakingScreenshot,
                    onValueChange = { value ->
                        val ended = progress < 1f && value >= 1f
                        progress = value
                        if (ended) onStart()
                    },
                )
            }

            // Left zone weight 1, right weight 2: on a 300 px wide screen, taps below x = 100 go
            // back and the rest go forward. Both zones share one interaction source and draw no
            // ripple; they lie above the animation but below the bars drawn after them.
            Row(modifier = Modifier.fillMaxSize()) {
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .clickable(interactionSource = interactionSource, indication = null, onClick = onPrevious),
                )
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(2f)
                        .clickable(interactionSource = interactionSource, indication = null, onClick = onNext),
                )
            }

            // Rebuilt on every recomposition, so each progress update from the animation moves the
            // bar.
            RetrospectiveTopBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart),
                storiesState = StoriesState(count = totalStories, position = currentIndex, progress = progress),
                onBackClick = onClose,
            )

            // A null animation compares false here, so no share button is shown without one.
            if (currentAnimation?.isShareable == true) {
                RetrospectiveBottomBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                ) {
                    // Taps while a capture is running are ignored, so one share gives one request
                    // for the shown index.
                    TextButton(
                        { if (!isTakingScreenshot) onTakeScreenshot(currentIndex) },
                        modifier = Modifier
                            .padding(horizontal = 32.dp, vertical = 28.dp)
                            .fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = DMTheme.colors.primary,
                            contentColor = DMTheme.colors.onPrimary,
                        ),
                    ) {
                        if (isTakingScreenshot) {
                            CircularProgressIndicator(modifier = Modifier.size(32.dp))
                        } else {
                            Text(stringResource(R.string.share))
                        }
                    }
                }
            }

            // The finished frame of the story is drawn into the screenshot box and captured a
            // second later, as the summary does.
            if (isTakingScreenshot && currentAnimation != null) {
                Column {
                    RetrospectiveScreenShotBox(screenshotBoxState) {
                        // Progress 1.0 holds the animation on its final frame, with the same text
                        // variables as the played copy, so the image shows the finished story.
                        RetroLottieAnimation(
                            modifier = Modifier.fillMaxSize(),
                            animation = currentAnimation,
                            dynamicProperties = dynamicProperties,
                            clipSpec = LottieClipSpec.Progress(1.0f),
                        )
                    }
                }
                // Keyed on Unit, the effect starts once when this branch enters composition and is
                // cancelled if isTakingScreenshot turns false before the delay ends; the branch
                // stays until the caller turns it off.
                LaunchedEffect(Unit) {
                    delay(1000L)
                    screenshotBoxState.capture()
                }
            }
        }
    }
}
