/*
 * Renders the error state's retry button label in the theme's button typography.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import br.com.jalvirel.gastro.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.DMTheme

@Composable
internal fun RowScope.CouponsErrorButtonLabel() {
    // The resource text is uppercased at runtime, so translations can keep normal casing. Kotlin's
    // uppercase() uses the invariant locale, not the device's.
    val buttonLabel = stringResource(id = R.string.coupon_listing_error_button).uppercase()

    Text(
        text = buttonLabel,
        style = DMTheme.typography.button
    )
}
