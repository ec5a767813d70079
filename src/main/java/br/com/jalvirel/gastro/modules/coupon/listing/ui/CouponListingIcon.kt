/*
 * Renders a back-arrow vector through the project's Icon widget, tinted with the theme's icon
 * color.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import br.com.jalvirel.gastro.R

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import app.theme.DMTheme

@Composable
internal fun CouponListingIcon() {
    // The description comes from string resources, so it follows the device locale, and
    // accessibility services announce it.
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = stringResource(id = R.string.coupon_item_icon_description),
        tint = DMTheme.colors.icon
    )
}
