/*
 * Draws one product as a clickable card with a thin accent border and 6dp rounded corners. Inside,
 * a column stacks a centered image, the name clamped to two lines, then price, delivery and
 * company rows that come from UiProduct extension composables. The column takes the smallest
 * intrinsic width its children allow, raised to 120dp, so with short words in the name a 90dp
 * image gives a 120dp content width, or 152dp with the default padding. When the company is
 * offline, a dimming overlay and caption cover the image.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.campaign.mapping.UiProduct
import app.theme.ColorPalette
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.campaign.product.ui.model.showCompany
import br.com.jalvirel.gastro.modules.campaign.product.ui.model.showDelivery
import br.com.jalvirel.gastro.modules.campaign.product.ui.model.showPrice
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.FixedLinesText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import icons.IconResources
import strings.CampaignLinkStrings

/**
 * The padding argument insets everything inside the border, 16dp on each side by default; onClick
 * defaults to a no-op, yet the card still receives it as its click handler.
 */
@Composable
internal fun ProductItem(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(16.dp),
    product: UiProduct,
    onClick: () -> Unit = {}
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, ColorPalette.AccentColors.tint4),
        onClick = onClick
    ) {
        Column(
            modifier = Modifier
                .padding(padding)
                .width(IntrinsicSize.Min)
                .defaultMinSize(minWidth = 120.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Centers the image horizontally, needed because the column is at least 120dp wide
            // while the image is 90dp, leaving 15dp on each side.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Surface(
                    shape = RoundedCornerShape(6.dp)
                ) {
                    // Sizing the box to its content's intrinsic size makes it hug the 90dp image,
                    // so the offline overlay's fillMaxSize covers the image exactly instead of
                    // spreading further.
                    Box(
                        modifier = Modifier
                            .height(IntrinsicSize.Min)
                            .width(IntrinsicSize.Min),
                        contentAlignment = Alignment.Center
                    ) {
                        // A blank URL is passed as null rather than as an empty string; the same
                        // no-image icon is supplied as error, placeholder and fallback, and
                        // FillWidth scales the picture to the 90dp width.
                        AsyncImage(
                            url = product.imageUrl.takeIf { it.isNotBlank() },
                            contentDescription = null,
                            modifier = Modifier
                                .width(90.dp)
                                .height(70.48.dp),
                            error = painterResource(id = IconResources.ic_menu_no_image_found),
                            placeholder = painterResource(id = IconResources.ic_menu_no_image_found),
                            fallback = painterResource(id = IconResources.ic_menu_no_image_found),
                            contentScale = ContentScale.FillWidth
                        )
                        // Dims the image and labels it while the company is offline
                        if (!product.isCompanyOnline) {
                            // A 70% opaque shade layer over the whole image, with the offline
                            // caption centered on it in the theme's onPrimary color.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(ColorPalette.shade1.copy(alpha = 0.7f)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = stringResource(id = CampaignLinkStrings.offline),
                                    textAlign = TextAlign.Center,
                                    style = DMTheme.typography.caption.copy(
                                        color = DMTheme.colors.onPrimary
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Names longer than two lines end in an ellipsis; the top padding separates them from
            // the image.
            FixedLinesText(
                modifier = Modifier.padding(top = 8.dp),
                text = product.name,
                style = DMTheme.typography.h6,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // Price and delivery sit 4dp apart, while the company row gets 8dp above it, setting
            // it slightly apart from the rest.
            product.showPrice(modifier = Modifier.padding(top = 4.dp))
            product.showDelivery(modifier = Modifier.padding(top = 4.dp))
            product.showCompany(modifier = Modifier.padding(top = 8.dp))

        }
    }
}
