package app.theme

import androidx.compose.ui.graphics.Color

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
}
