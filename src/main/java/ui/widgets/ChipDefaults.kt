package ui.widgets

import unit.Dp
import androidx.compose.runtime.Composable
import app.theme.DMTheme
import androidx.compose.ui.graphics.Color
import graphics.blendOver
import material.DefaultContentAlpha
import foundation.BorderStroke
import foundation.border

object ChipDefaults {

    private val ChipSize = Dp.toDp(32)
    private val BorderWidth = Dp.toDp(2)

    @Composable
    fun chipColors(
        backgroundColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.12F).blendOver(DMTheme.colors.surface),
        contentColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.87F),
        disabledBackgroundColor: Color = DMTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled * 0.12F).blendOver(DMTheme.colors.surface),
        disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled * 0.87F)
    ): ChipColors = DefaultChipColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor
    )

    @Composable
    fun filterchipColors(
        backgroundColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.12F).blendOver(DMTheme.colors.surface),
        contentColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.87F),
        leadingIconColor: Color = contentColor.copy(alpha = 0.54F),
        disabledBackgroundColor: Color = DMTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled * 0.12F).blendOver(DMTheme.colors.surface),
        disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled * 0.87F),
        disabledLeadingIconColor: Color = leadingIconColor.copy(alpha = DefaultContentAlpha.disabled * 0.54F),
        selectedBackgroundColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.12F).blendOver(backgroundColor),
        selectedContentColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.16F).blendOver(contentColor),
        selectedLeadingIconColor: Color = DMTheme.colors.onSurface.copy(alpha = 0.16F)
    ): ChipColors = DefaultChipColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        leadingIconColor = leadingIconColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        disabledLeadingIconColor = disabledLeadingIconColor,
        selectedBackgroundColor = selectedBackgroundColor,
        selectedContentColor = selectedContentColor,
        selectedLeadingIconColor = selectedLeadingIconColor
    )

    /**
     * The getter is composable because it reads the theme on each access. The border is 2dp of
     * onSurface at 40% alpha.
     */
    val outlinedBorder: BorderStroke
        @Composable
        get() = border(BorderWidth, DMTheme.colors.onSurface.copy(alpha = 0.4F))

}
