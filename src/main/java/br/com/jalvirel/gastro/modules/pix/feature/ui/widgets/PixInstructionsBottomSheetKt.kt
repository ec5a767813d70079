/*
 * Builds a scrollable bottom-sheet body with a drag-handle bar, an illustration, a bold centered
 * title, a numbered list of steps read from a string-array resource, and a full-width button.
 * PixInstructionsBottomSheet places the private Picker first, then one StepRow per array entry.
 * The caller's onClick goes straight to the button. The only state is the remembered scroll
 * position.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui.widgets

import resources.ArrayResources
import resources.DrawableResources
import resources.StringResources
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * Draws a 56 by 4 dp bar in the neutral theme color with fully rounded ends. The padding comes
 * before the size and background, so it adds 7 dp of unpainted space above and below, for 18 dp of
 * total height.
 */
@Composable
private fun Picker() {
    Box(
        modifier = Modifier
            .padding(vertical = 7.dp)
            .width(56.dp)
            .height(4.dp)
            .background(
                color = DMTheme.colors.neutral,
                shape = CircleShape
            )
    )
}

@Composable
fun PixInstructionsBottomSheet(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(24.dp),
    onClick: () -> Unit = {}
) {
    // Remembered so the scroll offset survives recomposition. Because verticalScroll sits on the
    // outer column, the picker scrolls away with the content instead of staying pinned.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier.verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Picker()

        // contentPadding is applied only here, so the picker is never padded. It defaults to 24 dp
        // on every side. spacedBy puts 24 dp between the image, the title, each step row and the
        // button.
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the illustration as decorative for accessibility
            // services.
            Image(
                painter = painterResource(id = DrawableResources.pixInstructions),
                contentDescription = null
            )

            Text(
                text = stringResource(id = StringResources.pixInstructionsTitle),
                textAlign = TextAlign.Center,
                style = DMTheme.typography.h6.copy(
                    color = ColorPalette.shade8,
                    fontWeight = FontWeight.Bold
                )
            )

            // An empty array produces no rows, so the title is followed directly by the button.
            val instructions = stringArrayResource(id = ArrayResources.pixInstructionSteps)

            // index is zero-based, so one is added for display: the first entry gets "1. " and the
            // third "3. ". Both parts of a row use the same style.
            instructions.forEachIndexed { index, instruction ->
                StepRow(
                    index = "${index + 1}. ",
                    text = instruction,
                    style = DMTheme.typography.body1.copy(
                        color = ColorPalette.shade10,
                        lineHeight = 24.sp
                    )
                )
            }

            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                content = {
                    Text(
                        text = stringResource(id = StringResources.pixInstructionsButton)
                    )
                }
            )
        }
    }
}

/**
 * Puts the number and the step text in separate Texts inside a top-aligned Row. When the step text
 * wraps, its extra lines stay in the text's own column under the first line, not under the number.
 */
@Composable
private fun StepRow(
    modifier: Modifier = Modifier,
    index: String,
    text: String,
    style: TextStyle
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = index,
            style = style
        )
        Text(
            text = text,
            style = style
        )
    }
}
