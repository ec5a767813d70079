/*
 * Builds the cart shortcut bar by wrapping the cart button in a surface with rounded top corners
 * and 1dp elevation. When the data holds free-delivery progress, a progress strip is stacked above
 * the button. The count and total from the same data object are passed straight through to
 * CartButton.
 */
package br.com.jalvirel.gastro.modules.cart.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.cart.shortcut.CartShortcutButton as CartShortcutButtonData

@Composable
fun CartShortcutButton(
    modifier: Modifier = Modifier,
    data: CartShortcutButtonData,
    onClick: () -> Unit = {},
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
        elevation = 1.dp,
    ) {
        Column {
            // With no progress data, only the button is drawn and the surface shrinks to the
            // button's height.
            data.freeDeliveryProgressData?.let { progressData ->
                FreeDeliveryProgress(
                    modifier = Modifier.fillMaxWidth(),
                    data = progressData,
                    false
                )
            }
            // Only the button row receives the click handler; the progress strip above it is given
            // none.
            CartButton(
                modifier = Modifier.fillMaxWidth(),
                quantity = data.quantity,
                total = data.total,
                onClick = onClick
            )
        }
    }
}
