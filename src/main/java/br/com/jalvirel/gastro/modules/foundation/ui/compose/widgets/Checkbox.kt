/*
 * Material's checkbox with the app's colours.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette
import app.theme.DMTheme

/** A checkbox in the app's colours; with a null [onCheckedChange] it only shows the state. */
@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Material's Checkbox is called by its full name because this composable shares the name.
    // Checked boxes use ColorPalette.shade4 whatever the theme, unchecked outlines onSurface at
    // 60% alpha, and the check mark takes the background colour; disabled colours stay
    // CheckboxDefaults'.
    androidx.compose.material.Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = ColorPalette.shade4,
            uncheckedColor = DMTheme.colors.onSurface.copy(alpha = 0.6f),
            checkmarkColor = DMTheme.colors.background,
        ),
    )
}
