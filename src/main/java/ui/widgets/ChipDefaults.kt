/*
 * Builds chip color sets and borders from DMTheme colors. Both color factories return a
 * DefaultChipColors, and that class fills in any selected or leading-icon colors left unset. The
 * defaults read the theme at call time, so these functions must be called from composition.
 */
package ui.widgets

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import app.theme.DMTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.material.ContentAlpha as DefaultContentAlpha
import androidx.compose.foundation.BorderStroke

object ChipDefaults {

    private val ChipSize = 32.dp
    private val BorderWidth = 2.dp

    /**
     * The background is onSurface at 12% alpha composited over surface, so it is opaque whenever
     * surface is. The disabled defaults use the local ContentAlpha.disabled, which is 0.38.
     * Disabled content is contentColor with its alpha replaced by 0.38 × 0.87 ≈ 0.33, and the
     * disabled tint uses 0.38 × 0.12 ≈ 0.046.
     */
    @Composable
    fun chipColors(
        backgroundColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.12F).compositeOver(DMTheme.colors.surface),
        contentColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.87F),
        disabledBackgroundColor: Color = DMTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled * 0.12F).compositeOver(DMTheme.colors.surface),
        disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled * 0.87F)
    ): ChipColors = DefaultChipColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor
    )

    /**
     * Each selected default lays a further onSurface tint over its unselected counterpart, so a
     * custom unselected color carries into its selected variant. A disabled background is the
     * first non-null of disabledContainerColor, disabledSelectedContainerColor and
     * disabledBackgroundColor.
     */
    @Composable
    fun filterChipColors(
        selectedTextColor: Color? = null,
        selectedLabelColor: Color? = null,
        disabledContainerColor: Color? = null,
        disabledSelectedContainerColor: Color? = null,
        backgroundColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.12F).compositeOver(DMTheme.colors.surface),
        contentColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.87F),
        leadingIconColor: Color = contentColor.copy(alpha = 0.54F),
        disabledBackgroundColor: Color = DMTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled * 0.12F).compositeOver(DMTheme.colors.surface),
        disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled * 0.87F),
        disabledLeadingIconColor: Color = leadingIconColor.copy(alpha = DefaultContentAlpha.disabled * 0.54F),
        selectedBackgroundColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.12F).compositeOver(backgroundColor),
        selectedContentColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.16F).compositeOver(contentColor),
        selectedLeadingIconColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.16F).compositeOver(leadingIconColor)
    ): ChipColors = DefaultChipColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        leadingIconColor = leadingIconColor,
        disabledBackgroundColor = disabledContainerColor ?: disabledSelectedContainerColor ?: disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        disabledLeadingIconColor = disabledLeadingIconColor,
        selectedBackgroundColor = selectedTextColor ?: selectedBackgroundColor,
        selectedContentColor = selectedLabelColor ?: selectedContentColor,
        selectedLeadingIconColor = selectedLeadingIconColor
    )

    @Composable
    fun border(): BorderStroke = outlinedBorder

    /**
     * This is a getter, not a stored value, so each read picks up the current theme's onSurface at
     * 40% alpha.
     */
    val outlinedBorder: BorderStroke
        @Composable
        get() = BorderStroke(BorderWidth, DMTheme.colors.onSurface.copy(alpha = 0.4F))

}
