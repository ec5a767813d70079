/*
 * Displays a centered header column with a fixed drawable icon and a localized title, followed by
 * three text lines read from an EvnoVoHeader: value, description and caption. Each line gets its
 * own style from the private composable getters at the end of the file. Those getters read DMTheme
 * each time they are called during composition, so the styles follow the current theme. Padding
 * defaults to headerPadding, but callers may pass their own.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.DMTheme
import evnovo.EvnoVoHeader
import br.com.jalvirel.gastro.R as DesignSystemR
import br.com.jalvirel.gastro.R as CouponResourcesR

/**
 * With Modifier.size, the Image is laid out as a 126dp by 126dp square.
 */
val imageSize = 126.dp

/**
 * Default padding is 24dp above and below and 48dp on each side, which narrows the width left for
 * the text lines.
 */
val headerPadding = PaddingValues(vertical = 24.dp, horizontal = 48.dp)

@Composable
fun EvnoVoPurchaseHeader(
    modifier: Modifier = Modifier,
    evnoVoHeader: EvnoVoHeader,
    contentPadding: PaddingValues = headerPadding
) {
    // The caller's modifier comes first, so any size or background it sets lies outside the
    // content padding. Children sit 4dp apart and are vertically centered when the column is
    // taller than its content.
    Column(
        modifier = modifier.then(Modifier.padding(contentPadding)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(DesignSystemR.drawable.ic_coupon_package),
            contentDescription = null,
            modifier = Modifier.size(imageSize)
        )
        // This top padding adds to the 4dp arrangement gap, giving 8dp between the icon and the
        // title.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(CouponResourcesR.string.coupon_package_purchase_title),
            style = titleStyle
        )
        // The 10dp vertical padding adds to the 4dp gaps, so the value sits 14dp from both the
        // title and the description.
        Text(
            modifier = Modifier.padding(vertical = 10.dp),
            text = evnoVoHeader.value.text,
            style = valueStyle
        )
        Text(
            text = evnoVoHeader.description.text,
            style = descriptionStyle
        )
        Text(
            text = evnoVoHeader.caption.text,
            style = captionStyle
        )
    }
}

private val titleStyle: TextStyle
    @Composable
    get() = DMTheme.typography.h6.copy(
        color = DMTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold
    )

private val valueStyle: TextStyle
    @Composable
    get() = DMTheme.typography.h3.copy(
        color = DMTheme.colors.textPrimary,
        fontWeight = FontWeight.Normal
    )

private val descriptionStyle: TextStyle
    @Composable
    get() = DMTheme.typography.body1.copy(
        color = DMTheme.colors.textPrimary,
        textAlign = TextAlign.Center
    )

private val captionStyle: TextStyle
    @Composable
    get() = DMTheme.typography.caption.copy(
        color = DMTheme.colors.textSecondary
    )
