/*
 * Draws the coupon companies top bar: one bold title line with a localized fallback, and a back
 * arrow that calls the caller's onNavigateUpClick. The title text, the icon tint and the bar's
 * content colour all use the theme's primary text colour.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import navigation.CouponNavigationStrings
import app.theme.DMTheme

@Composable
internal fun CouponCompaniesTopBar(
    title: String?,
    onNavigateUpClick: () -> Unit,
) {
    SmallTopAppBar(
        title = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Only a null title uses the default string; an empty title does not fall back and
                // shows nothing. A long title is cut to one line and ends with an ellipsis.
                Text(
                    text = title ?: stringResource(CouponNavigationStrings.defaultTitle),
                    style = DMTheme.typography.h6.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = onNavigateUpClick) {
                // The content description gives screen readers a localized label for the back
                // action.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(CouponNavigationStrings.backDescription),
                    tint = DMTheme.colors.textPrimary,
                )
            }
        },
        contentColor = DMTheme.colors.textPrimary,
    )
}
