/*
 * Renders one cart row for a product: a quantity stepper on the left, the product's name, extra
 * info lines and an action link in the middle, and its price on the right. Product lays out
 * QuantityBox and Price and routes the caller's callbacks to them: onIncrease and onDecrease reach
 * only the stepper buttons, while onClick is wired to the middle column, its action link and the
 * price column. The enabled flag goes to every clickable and button, so passing false makes the
 * whole row inert. No state is kept here, so a new quantity appears only when the caller
 * recomposes with a new UiProduct.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets.cart

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ClickableText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

import app.ui.model.UiProduct
import app.ui.model.UiProductPrice

import br.com.jalvirel.gastro.R

import app.theme.DMTheme
import app.theme.ColorPalette

/**
 * All callbacks default to no-ops, so a caller can show a read-only row by passing only the
 * product.
 */
@Composable
public fun Product(
    modifier: Modifier = Modifier,
    product: UiProduct,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    onIncrease: () -> Unit = {},
    onDecrease: () -> Unit = {}
) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, and that bounded
    // height is what fillMaxHeight on the price Box fills, making the price column exactly as tall
    // as the row.
    Row(
        modifier = modifier.height(IntrinsicSize.Min)
    ) {
        QuantityBox(
            enabled = enabled,
            quantity = product.quantity,
            onIncrease = onIncrease,
            onDecrease = onDecrease
        )

        // weight(1f) gives this column whatever width remains after the stepper and price are
        // measured, which pushes the price to the end of the row. The clickable has no indication,
        // so taps call onClick without a ripple, and remember keeps one interaction source across
        // recompositions.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp, top = 4.dp, end = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled,
                    onClick = onClick
                )
        ) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = product.name,
                    style = DMTheme.typography.subtitle2,
                    color = DMTheme.colors.textPrimary
                )

                Spacer(modifier = Modifier.height(4.dp))

                // One Text is emitted per additionalInfo entry, each with 2dp above it; an empty
                // list adds nothing, leaving the name followed by the 4dp and 8dp spacers.
                product.additionalInfo.forEach { content ->
                    Text(
                        text = content,
                        style = DMTheme.typography.body2,
                        color = DMTheme.colors.textSecondary,
                        modifier = Modifier.padding(top = 2.dp)
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // The link gets the same onClick as its enclosing Box, so tapping either the link
                // or the text area opens the product.
                ClickableText(
                    onClick,
                    enabled = enabled,
                    text = stringResource(R.string.cart_product_action),
                    style = DMTheme.typography.caption.copy(
                        fontSize = 14.sp
                    )
                )

                Spacer(modifier = Modifier.height(4.dp))
            }
        }

        // The price column opens the product as well
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled,
                    onClick = onClick
                ),
            contentAlignment = Alignment.TopCenter
        ) {
            // The 4dp top padding matches the middle column's top padding, so the price lines up
            // with the product name.
            Price(
                modifier = Modifier.padding(
                    top = 4.dp
                ),
                price = product.price
            )
        }
    }
}

/**
 * The quantity is a ready-made string shown as given; the stepper neither parses nor bounds it, so
 * any minimum or maximum is left to the callbacks.
 */
@Composable
private fun QuantityBox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    quantity: String,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(1.dp, ColorPalette.AccentColors.tint3)
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Whenever the row is enabled, this button stays enabled at any quantity, so a row
            // showing "1" still calls onDecrease.
            IconButton(
                enabled = enabled,
                onClick = onDecrease,
                content = {
                    Icon(
                        painter = rememberVectorPainter(Icons.Default.Remove),
                        contentDescription = "Remove icon",
                        tint = ColorPalette.NeutralColors.hue8
                    )
                },
            )

            // The 16dp horizontal padding keeps the number apart from both buttons.
            Text(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                ),
                text = quantity,
                style = DMTheme.typography.subtitle2.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )

            IconButton(
                enabled = enabled,
                onClick = onIncrease,
                content = {
                    Icon(
                        painter = rememberVectorPainter(Icons.Default.Add),
                        contentDescription = "Add icon",
                        tint = ColorPalette.NeutralColors.hue8
                    )
                },
            )
        }
    }
}

@Composable
private fun Price(
    modifier: Modifier = Modifier,
    price: UiProductPrice
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn only when tagIcon is non-null, with 2dp before the value; when it is
        // null only the price text is shown.
        if (price.tagIcon != null) {
            Icon(
                modifier = Modifier.padding(
                    end = 2.dp
                ),
                painter = painterResource(price.tagIcon),
                contentDescription = "Price icon",
                tint = ColorPalette.NeutralColors.hue8,
            )
        }

        // The price value is displayed as the string it already is, with no formatting here.
        Text(
            text = price.value,
            style = DMTheme.typography.subtitle2.copy(
                color = DMTheme.colors.textPrimary
            )
        )
    }
}
