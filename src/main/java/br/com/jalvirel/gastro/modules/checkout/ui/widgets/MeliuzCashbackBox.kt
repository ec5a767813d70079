/*
 * Renders a rounded, bordered checkout option row for a Coupon2: a checkbox, a title and
 * description column, and a fixed-size logo image. Checked state is not held here. Both the row
 * tap and the checkbox report a new value through onCheckedChange, and the caller must update
 * meliuz.checked for the box to change. The title bolds the coupon's highlight words, and the
 * description gets a styled suffix that opens uiInfo through onDescriptionClick when uiInfo is
 * present. Every style getter reads DMTheme, so styles can only be resolved during composition.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AnnotatedText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Checkbox
import cashback.Coupon2
import app.compose.padding.paddingOnAllExceptStart
import app.checkout.DrawableIds
import app.theme.ColorPalette
import app.theme.DMTheme

@Composable
fun MeliuzCashbackBox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    meliuz: Coupon2,
    onCheckedChange: (Boolean) -> Unit = {},
    onDescriptionClick: (CheckoutState.BottomSheetState.UiInfo) -> Unit = {},
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = ColorPalette.shade14,
        border = BorderStroke(width = 1.dp, color = ColorPalette.shade13),
    ) {
        // A tap anywhere in the row sends the inverse of the current meliuz.checked, so the row
        // acts like the checkbox. The enabled flag is passed to both the row and the checkbox, so
        // one flag turns off both tap paths.
        Row(
            modifier = Modifier
                .paddingOnAllExceptStart(16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = remember { ripple(bounded = false) },
                    enabled = enabled,
                ) { onCheckedChange(!meliuz.checked) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Checkbox(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    checked = meliuz.checked,
                    onCheckedChange = onCheckedChange,
                    enabled = enabled,
                )
            }

            // weight(1f) gives the text column all the width left between the padded checkbox and
            // the 62dp logo, so long text wraps instead of pushing the logo out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                meliuz.HighlightedTitle()
                meliuz.HighlightedDescription(onDescriptionClick)
            }

            Image(
                painter = painterResource(DrawableIds.meliuzLogo),
                contentDescription = "Logo Meliuz",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(62.dp),
            )
        }
    }
}

@Composable
fun Coupon2.HighlightedDescription(
    onDescriptionClick: (CheckoutState.BottomSheetState.UiInfo) -> Unit = {},
) {
    val annotatedDescription = buildAnnotatedString {
        append(description)
        // The leading space is appended inside the styled span, so the highlight style starts at
        // the space that separates the suffix from the description.
        withStyle(style = descriptionHighlightStyle) {
            append(" ")
            append("Saiba mais")
        }
    }
    AnnotatedText(
        text = annotatedDescription,
        modifier = when (uiInfo) {
            null -> Modifier
            else -> Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = remember { ripple(bounded = false, radius = 24.dp) },
                onClick = { onDescriptionClick(uiInfo) },
            )
        },
        style = descriptionStyle,
    )
}

@Composable
fun Coupon2.HighlightedTitle() {
    val annotatedTitle = buildAnnotatedString {
        append(title)

        // Each highlighted word is styled at its first occurrence after the previous match
        var start = 0
        highlights.forEach { word ->
            val index = title.indexOf(word, start)
            // Words that are not found are skipped and leave start unchanged. Because start only
            // advances by one, matches may overlap. For example, with title "ab ab" and highlights
            // ["ab", "ab"], the first match is at 0, start becomes 1, and the second match is at
            // 3. An empty highlights list leaves the title unstyled.
            if (index > -1) {
                start = index + 1
                addStyle(highlightStyle, index, index + word.length)
            }
        }
    }

    AnnotatedText(
        text = annotatedTitle,
        style = titleStyle,
    )
}

val descriptionHighlightStyle: SpanStyle
    /**
     * This span style is applied only to the description suffix. It takes the theme body style and
     * overrides only the color and the 12sp size.
     */
    @Composable get() = DMTheme.colors.bodyStyle()
        .copy(
            color = ColorPalette.shade6,
            fontSize = 12.sp,
        )
        .toSpanStyle()

private val descriptionStyle: TextStyle
    @Composable get() = DMTheme.colors.bodyStyle().copy(
        fontSize = 12.sp,
        lineBreak = getDescriptionLineHeightStyle(),
    )

/**
 * The Black weight is heavier than the Bold used by titleStyle, so highlighted words stand out
 * from the rest of the title.
 */
private val highlightStyle: SpanStyle
    @Composable get() = DMTheme.colors.bodyStyle()
        .copy(fontWeight = FontWeight.Black)
        .toSpanStyle()

/**
 * The title and description styles share this LineBreak. The Balanced strategy evens out line
 * lengths, and Strict strictness applies stricter line-break rules.
 */
private fun getDescriptionLineHeightStyle() =
    LineBreak(
        LineBreak.Strategy.Balanced,
        LineBreak.Strictness.Strict,
        LineBreak.WordBreak.Default,
    )

private val titleStyle: TextStyle
    @Composable get() = DMTheme.colors.bodyStyle().copy(
        fontWeight = FontWeight.Bold,
        lineBreak = getDescriptionLineHeightStyle(),
    )
