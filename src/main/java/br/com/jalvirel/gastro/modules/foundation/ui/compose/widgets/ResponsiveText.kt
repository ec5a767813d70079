/*
 * Fits a string into its bounds by shrinking the font. Each layout result feeds back into a
 * remembered style, and every overflow triggers another layout at a smaller size, while drawing
 * stays off until a layout fits. The state is keyed on the text and the base style, so changing
 * either starts over from the full size.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalTextStyle

/**
 * Text that shrinks its font until it fits in [maxLines]: each overflowing layout is drawn again
 * at 90% of the size, and only the fitting one is shown.
 */
@Composable
fun ResponsiveText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    // An explicit fontSize overrides the style's own size.
    val baseStyle = if (fontSize.isSpecified) style.copy(fontSize = fontSize) else style
    var textStyle by remember(text, baseStyle) { mutableStateOf(baseStyle) }
    // Nothing is drawn until the size settles, so the oversized intermediate layouts never show.
    var readyToDraw by remember(text, baseStyle) { mutableStateOf(false) }
    // softWrap is off only when maxLines is 1, so a single line overflows in width instead of
    // wrapping; Clip keeps the overflow flags meaningful.
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        softWrap = maxLines != 1,
        overflow = TextOverflow.Clip,
        style = textStyle,
        onTextLayout = { result ->
            if (result.didOverflowWidth || result.didOverflowHeight) {
                val size = textStyle.fontSize
                if (size.isSpecified) {
                    // Each overflowing pass multiplies the size by 0.9: 20 sp, 18, 16.2, 14.58 and
                    // so on while it still overflows. Updating the state recomposes Text and lays
                    // it out again.
                    textStyle = textStyle.copy(fontSize = size * 0.9f)
                } else {
                    // An unspecified size cannot be scaled, so the text is shown even though it
                    // overflows.
                    readyToDraw = true
                }
            } else {
                readyToDraw = true
            }
        },
    )
}
