package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's colour scheme, read through DMTheme.colors. */
interface AppColors {
    val primary: Color
    val textPrimary: Color
    val primaryVariant: Color
    val secondary: Color
    val textSecondary: Color
    val secondaryVariant: Color
    val background: Color
    val surface: Color
    val error: Color
    val onPrimary: Color
    val onSecondary: Color
    val onBackground: Color
    val onSurface: Color
    val onError: Color
    val disabled: Color
    val isLight: Boolean
    val statusBarColor: Color
    val toolbarColor: Color

    /** Error tint of text fields (cursor, indicator, label). */
    val surfaceVariant: Color get() = error
    val icon: Color get() = textPrimary
    val iconTint: Color get() = icon
    val foreground: Color get() = textPrimary
    val neutral: Color get() = textSecondary
    val shade1: Color get() = ColorPalette.shade1
    val snackbarContent: Color get() = onPrimary

    /** Body text in the primary text colour. */
    @Composable
    fun bodyStyle(): TextStyle = DMTheme.typography.body1.copy(color = textPrimary)

    companion object {
        /** Background behind a full-screen loading animation. */
        val greyColor: Color = Color(0xFF424242)

        /** Fill of a call-to-action button shown over an animation. */
        fun getLightGreenColor(): Color = Color(0xFF66BB6A)
    }
}
