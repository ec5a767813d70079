/*
 * Draws a horizontal row of segment bars, one for each story, that shows how far playback has got.
 * StoriesBar works out a fill fraction for each segment from the state's count, position and
 * progress, then passes it to StoryBlock. StoryBlock paints a translucent track with an opaque
 * inner bar whose width is that fraction of the track.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

import stories.StoriesState
import stories.Dimens
import app.theme.DMTheme

@Composable
fun StoriesBar(
    modifier: Modifier = Modifier,
    state: StoriesState,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For example, with count 3, position 1 and progress 0.4, the segments get fills of 1, 0.4
        // and 0.
        repeat(state.count) {
            // Stories before the current one are full, later ones empty, the current one shows its progress
            val progress =
                when {
                    it < state.position -> 1f
                    it > state.position -> 0f
                    else -> state.progress
                }
            // weight(1f) gives every segment an equal share of the row width left after the 4dp
            // gaps.
            StoryBlock(
                modifier = Modifier.weight(1f),
                progress = progress,
            )
        }
    }
}

@Composable
fun StoryBlock(
    modifier: Modifier,
    progress: Float,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = DMTheme.colors.primary.copy(alpha = .3f),
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            // fillMaxWidth(progress) sizes this bar to that fraction of the track width. The
            // wrapping track takes its height from this bar's storyHeight.
            Surface(
                modifier =
                    Modifier
                        .height(Dimens.storyHeight)
                        .fillMaxWidth(progress),
                shape = RoundedCornerShape(8.dp),
                color = DMTheme.colors.primary,
            ) {
            }
        }
    }
}
