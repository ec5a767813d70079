/*
 * Renders plain and link segments as one clickable text. Each link segment gets a string
 * annotation under its tag and is drawn in linkStyle. A tap offset is then matched against those
 * annotations to call that link's onClick with the annotation value.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import app.theme.DMTheme
import app.theme.ColorPalette

@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    linkTextData: List<TextContent>,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = DMTheme.typography.body1.copy(color = DMTheme.colors.primary),
    linkStyle: TextStyle = DMTheme.typography.body1.copy(
        color = ColorPalette.shade3,
        textDecoration = TextDecoration.Underline
    )
) {
    val annotatedText = linkTextData.createAnnotatedString(linkStyle)

    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines
    ) { offset ->
        val linkItems = linkTextData.filterIsInstance<TextContent.LinkText>()
        linkItems.forEach { item ->
            annotatedText.getStringAnnotations(item.tag, offset, offset + 1).firstOrNull()?.let {
                item.onClick(it.item)
            }
        }
    }
}

@Composable
private fun List<TextContent>.createAnnotatedString(style: TextStyle): AnnotatedString {
    // Only the span-level attributes of linkStyle reach the link text; toSpanStyle drops its
    // paragraph settings.
    val spanStyle = style.toSpanStyle()
    val annotatedString = buildAnnotatedString {
        this@createAnnotatedString.forEach { item ->
            when (item) {
                is TextContent.LinkText -> {
                    pushStringAnnotation(tag = item.tag, annotation = item.annotation)
                    withStyle(style = spanStyle) {
                        append(item.text)
                    }
                    // pop ends the annotation pushed above, so it covers exactly this segment's
                    // text.
                    pop()
                }
                is TextContent.NormalText -> append(item.text)
            }
        }
    }
    return annotatedString
}
