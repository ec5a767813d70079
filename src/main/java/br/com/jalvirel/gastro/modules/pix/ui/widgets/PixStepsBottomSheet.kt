/*
 * Builds the scrollable content of a Pix instructions bottom sheet: a drag handle, an icon, a bold
 * title, a numbered list of steps read from a string-array resource, and a full-width close
 * button. Each step goes through StepRow, which sets the number and the message side by side with
 * one shared style. The caller decides what closing means through onClose.
 */
package br.com.jalvirel.gastro.modules.pix.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ColorPalette
import app.theme.DMTheme

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

import pix.CompanyMenuBinding
import pix.PixDrawables
import pix.PixStepTexts

/**
 * The modifier goes to the outer column, and the default onClose does nothing. A caller that needs
 * the button to dismiss the sheet must pass its own callback.
 */
@Composable
fun PixStepsBottomSheet(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    // Vertical scrolling lets the steps stay reachable when the content is taller than the space
    // the sheet gives it.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .padding(vertical = 7.dp)
                .width(56.dp)
                .height(4.dp)
                .background(color = ColorPalette.shade13, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {}
        Spacer(modifier = Modifier.height(24.dp))
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(PixDrawables.icon),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(CompanyMenuBinding.pixStepsTitle),
            style = DMTheme.typography.subtitle1.copy(
                color = ColorPalette.shade8,
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The index is zero-based, so inc() makes the numbering start at one. For example, the
        // third entry (index 2) gets "3. ". If the array is empty, no rows are drawn.
        stringArrayResource(PixStepTexts.steps).forEachIndexed { index, message ->
            StepRow(
                number = "${index.inc()}. ",
                message = message,
                textStyle = DMTheme.typography.body2.copy(
                    color = ColorPalette.shade10,
                    lineHeight = 24.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The "close-button" test tag lets UI tests find the button. Clicking it only forwards to
        // onClose.
        Button(
            modifier = Modifier.testTag("close-button").fillMaxWidth().height(48.dp),
            onClick = onClose,
        ) {

        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Because the row centers vertically, the number lines up with the middle of a message that wraps
 * onto several lines, not with its first line.
 */
@Composable
fun StepRow(
    modifier: Modifier = Modifier,
    number: String,
    message: String,
    textStyle: TextStyle
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = number,
            style = textStyle
        )
        Text(
            text = message,
            style = textStyle
        )
    }
}
