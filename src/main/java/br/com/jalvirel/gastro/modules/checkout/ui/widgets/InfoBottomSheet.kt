/*
 * Renders an informational bottom sheet from a UiInfo value: a drag handle, an optional icon, a
 * centered title, a description and a close button that calls onClose. The description layout
 * depends on the list size: nothing when it is empty, plain text for one entry, and a bulleted
 * StepRow for each entry when there are more. The two text styles come from composable getters
 * that read DMTheme during composition.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.DMTheme
import app.theme.ColorPalette
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

@Composable
fun InfoBottomSheet(
    modifier: Modifier,
    info: CheckoutState.BottomSheetState.UiInfo,
    onClose: () -> Unit = {}
) {
    // The interop connection passes scroll gestures from the sheet's content to a nested-scrolling
    // parent in the View system.
    Column(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding is applied before the size and background, so the shade13 pill is drawn at
        // 56 by 4 dp, while the box takes 18 dp of height (4 + 7 + 7).
        Box(
            modifier = Modifier
                .padding(vertical = 7.dp)
                .width(56.dp)
                .height(4.dp)
                .background(
                    color = ColorPalette.shade13,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {}
        Spacer(modifier = Modifier.height(24.dp))
        // Only this inner column scrolls, so the handle stays in place while a long description
        // scrolls.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A null iconRes skips the image, but the 24 dp spacer below is still added.
            info.iconRes?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = info.title,
                style = titleStyle,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            // An empty list adds no text and no trailing 24 dp spacer. A list of three entries
            // gives three bullet rows, each with 16 dp of top padding.
            if (info.description.isNotEmpty()) {

                if (info.description.size > 1) {
                    info.description.forEach { step ->
                        StepRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 8.dp,
                                    top = 16.dp,
                                    end = 8.dp
                                ),
                            indicator = "•  ",
                            message = step,
                            textStyle = textStyle
                        )
                    }
                } else {
                    // first() cannot throw here, because the enclosing check rules out an empty
                    // list.
                    Text(text = info.description.first(), style = textStyle)
                }
                Spacer(modifier = Modifier.height(24.dp))
            }

            Spacer(modifier = Modifier.weight(1f))
            // The test tag lets UI tests find the button. With the default onClose, a tap does
            // nothing.
            Button(
                onClick = onClose,
                modifier = Modifier
                    .testTag("close-button")
                    .fillMaxWidth()
                    .height(48.dp),
                content = {
                    Text("Fechar")
                    Unit
                }
            )
        }
    }
}

/**
 * The message Text wraps within the width left after the indicator. Because the row is vertically
 * centered, the bullet lines up with the middle of a multi-line message.
 */
@Composable
fun StepRow(
    modifier: Modifier = Modifier,
    indicator: String,
    message: String,
    textStyle: TextStyle
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = indicator,
            style = textStyle
        )
        Text(text = message, style = textStyle)
    }
}

/**
 * A composable getter because DMTheme is read in composition; a new copy is built on every
 * access.
 */
private val textStyle: TextStyle
    @Composable
    get() = DMTheme.typography.body1.copy(
        color = ColorPalette.shade10,
        fontSize = 14.sp,
        lineHeight = 20.sp
    )

/**
 * Like textStyle, this builds a new copy on each access. Heading line breaking balances the
 * lengths of the wrapped title lines.
 */
private val titleStyle: TextStyle
    @Composable
    get() = DMTheme.typography.h6.copy(
        color = ColorPalette.shade8,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        lineBreak = LineBreak.Heading
    )
