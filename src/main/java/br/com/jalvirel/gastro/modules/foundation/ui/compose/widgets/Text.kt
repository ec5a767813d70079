/*
 * Resolves a themed string's colour and style, then hands both to BasicText. The colour falls back
 * from the argument to the style, then to the provided content colour with its alpha. Every other
 * argument is merged over the given style, so only the specified ones take effect. Style and
 * colour come from composition locals, so a ProvideTextStyle or Surface higher up changes them.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentAlpha
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalTextStyle

/**
 * Text in the app's theme: the style defaults to the provided text style and the colour, when
 * neither the caller nor the style gives one, to the provided content colour and alpha.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // An explicit colour is used exactly as given, alpha included.
    val textColor = color.takeOrElse {
        // Next comes the style's own colour.
        style.color.takeOrElse {
            // Last comes the content colour at the provided alpha; for example, a provided black
            // with alpha 0.6 gives black at 60% opacity.
            LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
        }
    }
    // merge keeps the style's value wherever the new one is unspecified or null. A null textAlign
    // is turned into Unspecified so the style's alignment survives.
    val mergedStyle = style.merge(
        TextStyle(
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign ?: TextAlign.Unspecified,
            lineHeight = lineHeight,
            fontFamily = fontFamily,
            textDecoration = textDecoration,
            fontStyle = fontStyle,
            letterSpacing = letterSpacing,
        )
    )
    // overflow, softWrap and maxLines are layout options rather than style, so they go to
    // BasicText directly.
    BasicText(
        text = text,
        modifier = modifier,
        style = mergedStyle,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}
