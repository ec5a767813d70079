/*
 * Renders a payment section with a bold heading from a string resource above a bordered, rounded
 * card. The card shows the icon and display name of one EvnoVoPurchasePaymentMethod. Taps on the
 * card row go to the caller's onClick. The two private text styles are composable getters that
 * read DMTheme each time they are used, so they can only be read during composition.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text as DMText
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import app.theme.DMTheme
import evnovo.EvnoVoPurchasePaymentMethod
import br.com.jalvirel.gastro.R

// onClick fires when the payment method card is tapped.
@Composable
fun EvnoVoPurchasePayment(modifier: Modifier = Modifier, paymentMethod: EvnoVoPurchasePaymentMethod, onClick: () -> Unit = {}) {
    // Children sit 16dp apart and are centred horizontally. There are only two: the heading and
    // the card.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DMText(
            text = stringResource(R.string.purchase_header_payment),
            style = sectionTitleStyle,
        )
        Surface(
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, ColorPalette.shade15),
        ) {
            // clickable comes before padding, so the tap area and ripple include the 16dp padding
            // and not just the content. fillMaxWidth stretches the tap area across the full card
            // width.
            Row(
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription makes the icon decorative for accessibility services,
                // so the name text next to it is what gets announced.
                Image(
                    painter = painterResource(paymentMethod.icon),
                    contentDescription = null,
                )
                DMText(
                    text = paymentMethod.name,
                    style = methodNameStyle,
                )
            }
        }
    }
}

/**
 * This is a getter rather than a stored value because DMTheme can only be read inside a
 * composable. It copies subtitle1 with the primary text colour and bold weight.
 */
private val sectionTitleStyle: TextStyle
    @Composable
    get() = DMTheme.typography.subtitle1.copy(
        color = DMTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
    )

/**
 * It produces the same style as sectionTitleStyle, but the two are declared separately, so editing
 * one leaves the other unchanged.
 */
private val methodNameStyle: TextStyle
    @Composable
    get() = DMTheme.typography.subtitle1.copy(
        color = DMTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
    )
