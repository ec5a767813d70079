/*
 * Builds the checkout Compose theme: it picks a color set from darkTheme, applies DMTheme with the
 * given typography and shapes, then provides a typography with a 16sp ExtraLight overline to
 * content.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.unit.sp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.font.FontWeight

import app.theme.DMShapes
import app.theme.DMTheme
import app.theme.DMTypography
import app.theme.createTypography
import app.theme.darkColorsPreset
import app.theme.darkColors

import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalTypography

/**
 * Wraps content in DMBaseTheme, then overrides LocalTypography with the checkout typography.
 */
@Composable
internal fun CheckoutTheme(
	darkTheme: Boolean = false,
	typography: DMTypography = DMTheme.typography,
	shapes: DMShapes = DMTheme.shapes,
	content: @Composable () -> Unit,
) {
	// A true darkTheme selects darkColorsPreset(); the false default selects darkColors().
	val defaultColors = if (darkTheme) darkColorsPreset() else darkColors()
	DMTheme(defaultColors, typography, shapes) {
		val LocalTypography = LocalTypography
		val checkoutTypography = createTypography(
			overline = TextStyle(
				fontSize = 16.sp,
				fontWeight = FontWeight.ExtraLight,
				letterSpacing = 0.sp,
			),
		)
		// This provider is nested inside DMTheme, so the innermost value wins: content reading
		// LocalTypography gets checkoutTypography, not the typography argument.
		CompositionLocalProvider(LocalTypography.provides(checkoutTypography), content = content)
	}
}
