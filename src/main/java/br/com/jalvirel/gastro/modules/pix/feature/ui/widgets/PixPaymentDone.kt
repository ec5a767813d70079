/*
 * Shows the Pix paid confirmation inside one Surface. A padded column centers a fixed icon and
 * title, then the purchase-specific done message from PurchaseInfo, so one widget serves every
 * purchase kind.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pix.payment.PurchaseInfo
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.DMTheme

/**
 * The paid state: a check mark, the payment-confirmed title and the purchase's done message.
 */
@Composable
fun PixPaymentDone(
    modifier: Modifier = Modifier,
    purchaseInfo: PurchaseInfo,
) {
    Surface(modifier = modifier) {
        // The 24 dp padding sits inside the surface. spacedBy with CenterVertically keeps 12 dp
        // between the children and centers the group when the surface is taller than its content.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null content description, screen readers skip the icon, and the title carries
            // the meaning.
            Image(
                painter = painterResource(R.drawable.ic_check_circle),
                contentDescription = null,
            )
            Text(
                text = stringResource(R.string.ORDER_PAYMENT_DONE_TEXT),
                textAlign = TextAlign.Center,
                style = DMTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
            )
            // Left in the default text style, unlike the bold h6 title above.
            Text(
                text = purchaseInfo.doneMessage,
                textAlign = TextAlign.Center,
            )
        }
    }
}
