/*
 * Renders the localized label for the error state's use-coupon button, callable only inside a
 * RowScope such as a button's content.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import br.com.jalvirel.gastro.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.DMTheme
import app.theme.ColorPalette

@Composable
internal fun RowScope.CouponListingOutlinedButtonLabel() {
    // The theme's button style is copied with only color and font size replaced, so its other
    // settings, such as font family and weight, stay as the theme defines them.
    Text(
        text = stringResource(id = R.string.coupon_listing_error_use_coupon_button),
        style = DMTheme.typography.button.copy(
            color = ColorPalette.shade3,
            fontSize = 14.sp
        )
    )
}
