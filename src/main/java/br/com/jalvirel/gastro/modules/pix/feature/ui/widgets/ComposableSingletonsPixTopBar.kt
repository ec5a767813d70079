/*
 * Keeps the Pix top bar title lambda, which shows the top bar title string, and a preview lambda
 * that draws PixTopBar.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.pix.payment.PixPaymentStatus
import strings.PixStrings

// Composable lambdas shared by the Pix top bar and its preview.
internal object ComposableSingletonsPixTopBarKt {
    @JvmField
    var title: @Composable () -> Unit = {
        Text(stringResource(PixStrings.topBarTitle))
    }

    /**
     * Only the Done payment status is previewed, so other statuses need their own preview.
     */
    @JvmField
    var preview: @Composable () -> Unit = {
        PixTopBar(status = PixPaymentStatus.Done)
    }
}
