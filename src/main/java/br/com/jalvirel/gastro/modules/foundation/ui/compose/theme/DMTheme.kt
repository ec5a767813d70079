package br.com.jalvirel.gastro.modules.foundation.ui.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.AppColors
import app.theme.DMShapes
import app.theme.DMTypography
import app.theme.createShapes
import app.theme.createTypography
import app.theme.darkColors
import app.theme.toMaterialColors
import app.theme.toMaterialShapes
import app.theme.toTextStyleSet

/** The colours, shapes and typography DMTheme provides; read through app.theme.DMTheme. */
val LocalColors = staticCompositionLocalOf<AppColors> { darkColors() }
val LocalShapes = staticCompositionLocalOf<DMShapes> { createShapes() }
val LocalTypography = staticCompositionLocalOf<DMTypography> { createTypography() }

/**
 * The app's theme: provides [colors] (unless given, the app's own scheme that its screens pick, darkColors:
 * dark text on white, isLight; lightColors is white text for coloured bars), [typography] and [shapes]
 * to [content], and the same values to the Material components inside it.
 */
@Composable
fun DMTheme(
    colors: AppColors = darkColors(),
    typography: DMTypography = createTypography(),
    shapes: DMShapes = createShapes(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalShapes provides shapes,
        LocalTypography provides typography,
        LocalContentColor provides colors.onSurface,
        LocalTextStyle provides typography.body1,
    ) {
        MaterialTheme(
            colors = colors.toMaterialColors(),
            typography = typography.toTextStyleSet(),
            shapes = shapes.toMaterialShapes(),
            content = content,
        )
    }
}
