/*
 * Holds composable lambdas created once as object fields, so callers can pass the same instances
 * as button labels and surface content instead of building new lambdas on each composition.
 */
package br.com.jalvirel.gastro.modules.checkout.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.legacy.StringIds
import app.theme.ColorPalette

internal object ComposableSingletons {
    val buttonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringIds.buttonLabel))
    }
    val textButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringIds.textButtonLabel), color = ColorPalette.Neutral.shade1)
    }
    /**
     * Renders the confirmation with fixed sample card values and no click handlers;
     * cardSurfaceLambda then wraps this same instance in a Surface.
     */
    val cardSubtitleLambda: @Composable () -> Unit = {
        CardSelectionConfirmation(cardName = "Cartão de Crédito", cardNumber = "•••• 8790")
    }
    val cardSurfaceLambda: @Composable () -> Unit = {
        Surface(content = ComposableSingletons.cardSubtitleLambda)
    }
}
