/*
 * Holds one RowScope lambda that draws the Pix payment button label in ColorPalette.shade3. It
 * sits in a static field so every caller reuses the same instance.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import strings.PixStrings
import app.theme.ColorPalette

// Composable lambdas shared by the Pix payment body.
internal object ComposableSingletonsPixPaymentBodyKt {
    @JvmField
    var textButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(PixStrings.paymentButtonLabel), color = ColorPalette.shade3)
    }
}
