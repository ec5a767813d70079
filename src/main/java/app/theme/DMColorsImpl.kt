/*
 * A data class holding one Color for each AppColors slot, plus the isLight flag that ContentAlpha
 * reads. Being a data class, it compares by value and can be copied with only a few slots changed.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class DMColorsImpl(
    override val primary: Color,
    override val textPrimary: Color,
    override val primaryVariant: Color,
    override val secondary: Color,
    override val textSecondary: Color,
    override val secondaryVariant: Color,
    override val background: Color,
    override val surface: Color,
    override val error: Color,
    override val onPrimary: Color,
    override val onSecondary: Color,
    override val onBackground: Color,
    override val onSurface: Color,
    override val onError: Color,
    override val disabled: Color,
    override val isLight: Boolean,
    override val statusBarColor: Color,
    override val toolbarColor: Color,
) : AppColors
