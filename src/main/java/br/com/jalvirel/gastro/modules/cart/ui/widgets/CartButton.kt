/*
 * Draws a cart action button as one centred row: a small filled circle holding the item count, a
 * localized action label, and the order total. The caller supplies the count and total as
 * ready-made strings, plus the click handler. Text styles come from the private composable getters
 * at the bottom of the file, which read the current theme each time they are called.
 */
package br.com.jalvirel.gastro.modules.cart.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.DMTheme
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

@Composable
fun CartButton(
    modifier: Modifier = Modifier,
    total: String,
    quantity: String,
    onClick: () -> Unit = {},
) {
    Button(
        modifier = modifier,
        onClick = onClick,
        shape = RectangleShape,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge is 24dp in both width and height and is filled with the theme's primary
            // colour as a circle; the quantity text is centred inside it.
            Box(
                modifier = Modifier
                    .background(color = DMTheme.colors.primary, CircleShape)
                    .size(24.dp)
                    .aspectRatio(1f),
                contentAlignment = Alignment.Center
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    // The count is held to one line with 1dp padding, so a count too wide for the
                    // 24dp circle ends in an ellipsis instead of wrapping or growing the badge.
                    Text(
                        text = quantity,
                        style = quantityStyle,
                        modifier = Modifier.padding(1.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            // The 4dp horizontal padding separates the label from the badge and the total; the
            // label shrinks to an ellipsis before it pushes them apart.
            Text(
                modifier = Modifier.padding(horizontal = 4.dp),
                text = stringResource(R.string.cart_button_action),
                style = actionStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Unlike the count and label, the total sets no line limit or overflow, so a long
            // total wraps onto further lines.
            Text(
                text = total,
                style = priceStyle,
            )
        }
    }
}

/**
 * These getters are composable so they read DMTheme at the call site. Each read builds a new
 * style from the current theme.
 */
private val quantityStyle: TextStyle
    @Composable
    get() {
        // Body1 in the secondary colour at medium weight, drawn on top of the primary-coloured
        // circle.
        return DMTheme.typography.body1.copy(
            color = DMTheme.colors.secondary,
            fontWeight = FontWeight.Medium,
        )
    }

private val actionStyle: TextStyle
    @Composable
    get() {
        // Subtitle1 in the primary colour; the price style starts from the same base and adds bold
        // weight.
        return DMTheme.typography.subtitle1.copy(
            color = DMTheme.colors.primary,
        )
    }

private val priceStyle: TextStyle
    @Composable
    get() {
        // LineBreak.Paragraph applies when the total wraps.
        return DMTheme.typography.subtitle1.copy(
            color = DMTheme.colors.primary,
            fontWeight = FontWeight.Bold,
            lineBreak = LineBreak.Paragraph,
        )
    }
