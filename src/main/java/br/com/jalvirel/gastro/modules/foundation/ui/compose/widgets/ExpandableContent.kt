/*
 * Wraps AnimatedVisibility so its content grows out from one vertical edge while fading in, and
 * shrinks back toward that same edge while fading out. Both transitions are built once with
 * remember and passed to AnimatedVisibility, which plays one or the other each time visible
 * changes.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import kotlin.time.Duration.Companion.seconds

@Composable
fun ExpandableContent(
    visible: Boolean = true,
    expandFrom: Alignment.Vertical = Alignment.Bottom,
    animationDuration: Int = 1.seconds.inWholeMilliseconds.toInt(),
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // The transition is remembered without keys, so later changes to animationDuration or
    // expandFrom do not rebuild it. The default duration is 1.seconds, which is 1000 ms.
    val expandTransition = remember {
        // Size needs an IntSize spec and alpha a Float spec, so two tweens share the same
        // duration.
        val tween = tween<IntSize>(durationMillis = animationDuration)
        expandVertically(
            animationSpec = tween,
            expandFrom = expandFrom
        ) + fadeIn(
            animationSpec = tween<Float>(durationMillis = animationDuration),
            initialAlpha = 0.3f
        )
    }
    val collapseTransition = remember {
        val tween = tween<IntSize>(durationMillis = animationDuration)
        shrinkVertically(
            animationSpec = tween,
            shrinkTowards = expandFrom
        ) + fadeOut(
            animationSpec = tween<Float>(durationMillis = animationDuration),
            targetAlpha = 0.0f
        )
    }

    AnimatedVisibility(
        visible = visible,
        enter = expandTransition,
        exit = collapseTransition,
        content = content
    )
}
