/*
 * Renders the retrospective flow by switching on the state's current stage and showing the
 * matching composable for the intro, offering, loading, error, summary or story playback. The
 * caller's callbacks are passed straight through, but some in the offering and playback stages are
 * wrapped so a long-press haptic is launched first in a remembered coroutine scope. A haptic is
 * also fired once when the screen enters composition.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import br.com.jalvirel.gastro.modules.foundation.ui.compose.utils.KeepScreenOn
import kotlinx.coroutines.launch

@Composable
fun RetrospectiveScreen(
    modifier: Modifier = Modifier,
    state: RetrospectiveState,
    onStart: () -> Unit = {},
    onIntroComplete: () -> Unit = {},
    onRetry: () -> Unit = {},
    onMuchPlusClick: () -> Unit = {},
    onMuchPlusDismiss: () -> Unit = {},
    onStoryNext: () -> Unit = {},
    onStoryPrevious: () -> Unit = {},
    onClose: () -> Unit = {},
    onValueChange: (Int) -> Unit = {},
    onImageSelected: (Uri?) -> Unit = {},
    onPageSelected: (Int) -> Unit = {}
) {
    // This scope is tied to the composable's lifetime. The wrapped callbacks launch haptics in it
    // without waiting, so the caller's callback runs right after the launch rather than after the
    // feedback.
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current
    // Keyed on Unit, so this runs once when the screen enters composition, not on each stage
    // change or recomposition.
    LaunchedEffect(Unit) {
        scope.launch {
            performHaptic(haptic)
        }
    }

    // Binding the stage to a local lets each branch read that subtype's own fields, such as
    // stories or summaries, through a smart cast.
    when (val stage = state.stage) {
        is RetrospectiveState.Stage.Intro -> Intro(
            modifier,
            stage.animation,
            onIntroComplete,
            onClose
        )
        is RetrospectiveState.Stage.MuchPlus -> MuchPlusOffering(
            modifier,
            stage.animation,
            onMuchPlusClick = {
                scope.launch {
                    performHaptic(haptic)
                }
                onMuchPlusClick()
            },
            onMuchPlusDismiss,
            onClose
        )
        is RetrospectiveState.Stage.Loading -> Loading(modifier, onClose)
        is RetrospectiveState.Stage.Error -> Error(modifier, onRetry, onClose)
        is RetrospectiveState.Stage.Summary -> Summary(
            endingAnimation = stage.endingAnimation,
            summaries = stage.summaries,
            dynamicColor = state.variables,
            showShareable = state.isTakingScreenshot,
            onBack = onClose,
            onPageChanged = onValueChange,
            onShare = onImageSelected,
            onSaved = onPageSelected,
            modifier = modifier
        )

        is RetrospectiveState.Stage.Playing -> {
            // KeepScreenOn is composed only in this branch, so whatever it does lasts only while
            // the Playing stage is shown.
            KeepScreenOn()
            // totalStories is the size of the story list, so five stories pass 5 alongside
            // currentStoryIndex. The current animation comes from the state rather than from the
            // stage.
            Playing(
                modifier = modifier,
                totalStories = stage.stories.size,
                currentIndex = stage.currentStoryIndex,
                currentAnimation = state.currentAnimation(),
                isTakingScreenshot = state.isTakingScreenshot,
                variables = state.variables,
                onStart = {
                    scope.launch {
                        performHaptic(haptic)
                    }
                    onStart()
                },
                onClose = onClose,
                onTakeScreenshot = { position ->
                    scope.launch {
                        performHaptic(haptic)
                    }
                    onValueChange(position)
                },
                onImageSelected = onImageSelected,
                onNext = {
                    scope.launch {
                        performHaptic(haptic)
                    }
                    onStoryNext()
                },
                onPrevious = {
                    scope.launch {
                        performHaptic(haptic)
                    }
                    onStoryPrevious()
                }
            )
        }
    }
}

// Haptic feedback is best-effort; any failure is ignored.
private fun performHaptic(haptic: HapticFeedback) {
    // Catching Throwable rather than Exception stops errors as well as exceptions here, instead of
    // letting them escape the launched coroutine.
    try {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    } catch (e: Throwable) {
    }
}
