/*
 * These composable extensions on UiProduct draw small single-line rows for a product listing: the
 * company name with an optional rating, the delivery time with an optional payment status, and the
 * price with an optional struck-through original price. Each one applies the caller's modifier
 * only to its outer Row. Its children get fresh Modifiers. showDelivery passes deliveryPrice to
 * showPaymentStatus, which picks its text and color from the PaymentStatus variant. When an
 * optional field is null, its elements are left out. A blank delivery time is hidden with zero
 * alpha instead, so its space stays reserved.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.campaign.mapping.UiProduct
import media.IconResources
import androidx.compose.ui.draw.alpha
import strings.StringResources
import app.theme.ColorPalette
import app.theme.DMTheme

@Composable
fun UiProduct.showCompany(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = company,
            modifier = Modifier.weight(1f, false),
            style = DMTheme.typography.body1.copy(
                color = DMTheme.colors.textSecondary,
                fontSize = 10.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The rating icon and text appear only when companyRating is non-null, and the rating
        // string is shown unchanged.
        companyRating?.let {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    modifier = Modifier
                        .padding(start = 4.dp, end = 2.dp)
                        .size(10.dp),
                    painter = painterResource(id = IconResources.ratingIcon),
                    contentDescription = null,
                    tint = ColorPalette.NeutralColors.hue9
                )
                Text(
                    text = it,
                    style = DMTheme.typography.body1.copy(
                        color = ColorPalette.NeutralColors.hue9,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    maxLines = 2
                )
            }
        }
    }
}

@Composable
fun UiProduct.showDelivery(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading the property once into a local gives the icon, text and separator checks the
        // same value.
        val deliveryTime = deliveryTime

        deliveryTime?.let {
            // Null omits the icon. A blank time keeps the icon's 14dp slot (12dp size plus 2dp end
            // padding) but draws nothing.
            Icon(
                modifier = Modifier
                    .padding(end = 2.dp)
                    .size(12.dp)
                    .alpha(if (it.isBlank()) 0f else 1f),
                painter = painterResource(id = IconResources.deliveryTimeIcon),
                contentDescription = null,
                tint = DMTheme.colors.textSecondary
            )
        }
        // The text is always emitted. A null time becomes an empty string.
        Text(
            text = deliveryTime.orEmpty(),
            style = DMTheme.typography.body1.copy(color = DMTheme.colors.textSecondary),
            maxLines = 1
        )
        // The separator and status appear only with a deliveryPrice. When the time is null or
        // blank, the bullet is invisible but still takes its 4dp padding on each side.
        deliveryPrice?.let {
            Text(
                "•",
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .alpha(alpha = if (deliveryTime.isNullOrBlank()) 0f else 1f),
                style = DMTheme.typography.body1.copy(color = DMTheme.colors.textSecondary)
            )
            // deliveryPrice is passed here as a PaymentStatus, so its text and color come from
            // showPaymentStatus.
            showPaymentStatus(paymentStatus = it)
        }
    }
}

@Composable
fun UiProduct.showPrice(
    modifier: Modifier = Modifier
) {
    // When a struck-through original price is shown, the current price uses neutral hue8 instead
    // of the primary text color.
    val priceColor =
        if (originalPrice == null) DMTheme.colors.textPrimary
        else ColorPalette.NeutralColors.hue8

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        originalPrice?.let {
            Text(
                modifier = Modifier.padding(end = 4.dp),
                text = it,
                textDecoration = TextDecoration.LineThrough,
                maxLines = 1,
                style = DMTheme.typography.body1.copy(
                    fontSize = 10.sp,
                    color = DMTheme.colors.textSecondary
                )
            )
        }

        Text(
            text = price,
            style = DMTheme.typography.body1.copy(color = priceColor),
            maxLines = 1
        )
    }
}

@Composable
fun showPaymentStatus(
    paymentStatus: PaymentStatus
) {
    // The else branch covers Paid, which gets the secondary text color.
    val color = when (paymentStatus) {
        PaymentStatus.Pending -> ColorPalette.NeutralColors.hue8
        else -> DMTheme.colors.textSecondary
    }
    // This when has no else, so a new PaymentStatus variant would need a branch here before the
    // code compiles.
    val text = when (paymentStatus) {
        PaymentStatus.Pending -> stringResource(id = StringResources.uipayment_pending)
        is PaymentStatus.Paid -> paymentStatus.value
    }

    Text(
        text = text,
        style = DMTheme.typography.body1.copy(color = color),
        maxLines = 1
    )
}
