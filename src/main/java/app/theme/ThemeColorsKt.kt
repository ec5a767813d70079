/*
 * Builds AppColors palettes and derives colors from them. Three factories fill a DMColorsImpl from
 * defaulted parameters. contentColorFor maps a background to its paired foreground, and a
 * composable variant falls back to the surrounding content color when nothing matches.
 * toMaterialColors and primarySurface read values back out of a palette.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor

/**
 * Return the content color matching [backgroundColor], or [Color.Unspecified] if it is not one of these colors.
 */
fun AppColors.contentColorFor(backgroundColor: Color): Color {
  // Branches are checked top to bottom by color value, and the first match wins, so equal colors
  // resolve to the earlier role. With darkColors defaults, background and surface are both White,
  // so White yields onBackground, not onSurface. Variants share their base role's content color,
  // and toolbarColor maps to onPrimary.
  return when (backgroundColor) {
    primary -> onPrimary
    primaryVariant -> onPrimary
    secondary -> onSecondary
    secondaryVariant -> onSecondary
    background -> onBackground
    surface -> onSurface
    error -> onError
    toolbarColor -> onPrimary
    else -> Color.Unspecified
  }
}

/** Return the color that should be used with given background */
@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color) =
  DMTheme.colors.contentColorFor(backgroundColor).takeOrElse {
    // takeOrElse keeps a specified match. Only an Unspecified result, meaning the background is
    // none of the palette's roles, falls back to the content color provided higher in the
    // composition.
    LocalContentColor.current // parent element content color
  }

/**
 * Every parameter is passed straight through, so override any of them by name. The defaults give
 * primaryVariant, secondary and secondaryVariant the same shade, so contentColorFor returns
 * onPrimary for that shade, because the primaryVariant branch comes before secondary.
 */
fun lightColors(
  primary: Color = ColorPalette.shade3,
  textPrimary: Color = Color.White,
  primaryVariant: Color = ColorPalette.shade2,
  secondary: Color = ColorPalette.shade2,
  textSecondary: Color = ColorPalette.NeutralColors.hue4,
  secondaryVariant: Color = ColorPalette.shade2,
  background: Color = Color.White,
  surface: Color = ColorPalette.shade16,
  error: Color = ColorPalette.NeutralColors.hue2,
  onPrimary: Color = Color.White,
  onSecondary: Color = Color.White,
  onBackground: Color = Color.Black,
  onSurface: Color = Color.Black,
  onError: Color = Color.Black,
  disabled: Color = ColorPalette.NeutralColors.hue1,
  statusBarColor: Color = ColorPalette.shade16,
  toolbarColor: Color = ColorPalette.shade17,
): AppColors = DMColorsImpl(
  primary = primary,
  textPrimary = textPrimary,
  primaryVariant = primaryVariant,
  secondary = secondary,
  textSecondary = textSecondary,
  secondaryVariant = secondaryVariant,
  background = background,
  surface = surface,
  error = error,
  onPrimary = onPrimary,
  onSecondary = onSecondary,
  onBackground = onBackground,
  onSurface = onSurface,
  onError = onError,
  disabled = disabled,
  isLight = false,
  statusBarColor = statusBarColor,
  toolbarColor = toolbarColor
)

/**
 * Chooses by the palette's isLight flag: primary when it is true, surface otherwise.
 */
val AppColors.primarySurface: Color
  get() = if (this.isLight) primary else surface

/**
 * Defaults match darkColorsPreset except for statusBarColor (shade5) and toolbarColor (shade3).
 * Because toolbarColor then equals primary, the primary branch of contentColorFor answers first,
 * giving onPrimary either way.
 */
fun darkColors(
  primary: Color = ColorPalette.shade3,
  textPrimary: Color = ColorPalette.NeutralColors.hue3,
  primaryVariant: Color = ColorPalette.shade6,
  secondary: Color = ColorPalette.shade5,
  textSecondary: Color = ColorPalette.NeutralColors.hue4,
  secondaryVariant: Color = ColorPalette.shade5,
  background: Color = Color.White,
  surface: Color = Color.White,
  error: Color = ColorPalette.NeutralColors.hue2,
  onPrimary: Color = Color.White,
  onSecondary: Color = Color.Black,
  onBackground: Color = ColorPalette.NeutralColors.hue3,
  onSurface: Color = Color.Black,
  onError: Color = Color.White,
  disabled: Color = ColorPalette.NeutralColors.hue1,
  statusBarColor: Color = ColorPalette.shade5,
  toolbarColor: Color = ColorPalette.shade3,
): AppColors = DMColorsImpl(
  primary = primary,
  textPrimary = textPrimary,
  primaryVariant = primaryVariant,
  secondary = secondary,
  textSecondary = textSecondary,
  secondaryVariant = secondaryVariant,
  background = background,
  surface = surface,
  error = error,
  onPrimary = onPrimary,
  onSecondary = onSecondary,
  onBackground = onBackground,
  onSurface = onSurface,
  onError = onError,
  disabled = disabled,
  isLight = true,
  statusBarColor = statusBarColor,
  toolbarColor = toolbarColor,

)

/**
 * Uses the same defaults as darkColors, except that statusBarColor and toolbarColor take shade16
 * and shade17, as in lightColors.
 */
fun darkColorsPreset(
  primary: Color = ColorPalette.shade3,
  textPrimary: Color = ColorPalette.NeutralColors.hue3,
  primaryVariant: Color = ColorPalette.shade6,
  secondary: Color = ColorPalette.shade5,
  textSecondary: Color = ColorPalette.NeutralColors.hue4,
  secondaryVariant: Color = ColorPalette.shade5,
  background: Color = Color.White,
  surface: Color = Color.White,
  error: Color = ColorPalette.NeutralColors.hue2,
  onPrimary: Color = Color.White,
  onSecondary: Color = Color.Black,
  onBackground: Color = ColorPalette.NeutralColors.hue3,
  onSurface: Color = Color.Black,
  onError: Color = Color.White,
  disabled: Color = ColorPalette.NeutralColors.hue1,
  statusBarColor: Color = ColorPalette.shade16,
  toolbarColor: Color = ColorPalette.shade17,
): AppColors = DMColorsImpl(
  primary = primary,
  textPrimary = textPrimary,
  primaryVariant = primaryVariant,
  secondary = secondary,
  textSecondary = textSecondary,
  secondaryVariant = secondaryVariant,
  background = background,
  surface = surface,
  error = error,
  onPrimary = onPrimary,
  onSecondary = onSecondary,
  onBackground = onBackground,
  onSurface = onSurface,
  onError = onError,
  disabled = disabled,
  isLight = true,
  statusBarColor = statusBarColor,
  toolbarColor = toolbarColor,
)

/**
 * Copies only the roles that Material's Colors holds, including isLight. textPrimary,
 * textSecondary, disabled, statusBarColor and toolbarColor have no Material slot and are dropped,
 * so Material components see only the shared roles.
 */
fun AppColors.toMaterialColors() = Colors(
  primary = primary,
  primaryVariant = primaryVariant,
  secondary = secondary,
  secondaryVariant = secondaryVariant,
  background = background,
  surface = surface,
  error = error,
  onPrimary = onPrimary,
  onSecondary = onSecondary,
  onBackground = onBackground,
  onSurface = onSurface,
  onError = onError,
  isLight = isLight,
)
