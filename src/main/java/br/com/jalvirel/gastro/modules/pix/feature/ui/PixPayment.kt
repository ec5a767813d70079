/*
 * Builds the Pix payment screen as a vertically scrolling column above a pinned action bar. The
 * scrolling part holds a header, the payment body and, only for food purchases, an order section.
 * The horizontal part of `contentPadding` becomes one modifier shared by every child. The vertical
 * part pads only the outer column. Events from the body and from the bar go to `onEvent`, each
 * tagged with where it came from. While `isLoading` is true, both the body and the bar are
 * disabled.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui

import app.pix.events.PixPaymentEvent
import app.pix.payment.UiPixInfo
import app.pix.payment.PurchaseInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.pix.feature.ui.widgets.PixActionsBottomBar
import br.com.jalvirel.gastro.modules.pix.feature.ui.widgets.PixPaymentBody
import br.com.jalvirel.gastro.modules.pix.feature.ui.widgets.PixPaymentHeader
import br.com.jalvirel.gastro.modules.pix.ui.LocalPixOrderComposable

@Composable
fun PixPayment(
    modifier: Modifier = Modifier,
    pixInfo: UiPixInfo,
    purchaseInfo: PurchaseInfo,
    contentPadding: PaddingValues = PaddingValues(24.dp),
    isLoading: Boolean = false,
    onClose: () -> Unit = {},
    onEvent: (event: PixPaymentEvent.EventOrigin) -> Unit = {},
) {
    // Start and end are resolved against a fixed left-to-right direction. With the default
    // `PaddingValues(24.dp)` this gives 24dp on each side.
    val direction = LayoutDirection.Ltr
    // This one modifier is passed to the header, body, order content and bottom bar, so their
    // horizontal insets stay aligned.
    val horizontalContentPadding = contentPadding.run {
        Modifier.padding(
            start = calculateStartPadding(direction),
            end = calculateEndPadding(direction),
        )
    }

    // Only food purchases show the order details below the payment body.
    val additionalContent: (@Composable ColumnScope.() -> Unit)? = remember(purchaseInfo) {
        // The lambda is keyed on `purchaseInfo`, so it is rebuilt only when the purchase changes.
        when (purchaseInfo) {
            is PurchaseInfo.Food -> {
                {
                    // The composable comes from the composition local and is called with this
                    // `ColumnScope` and the food purchase's id. Its `weight(1f)` lets it take the
                    // scroll column's remaining height.
                    LocalPixOrderComposable.current(
                        this,
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .then(horizontalContentPadding),
                        purchaseInfo.id,
                    )
                }
            }
            else -> {
                null
            }
        }
    }
    // Top and bottom padding are applied here only. The sides are padded per child through
    // `horizontalContentPadding`.
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier.padding(
                top = contentPadding.calculateTopPadding(),
                bottom = contentPadding.calculateBottomPadding(),
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        ) {
            // `weight(1f)` gives this scrolling column all the height the bottom bar leaves free.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PixPaymentHeader(horizontalContentPadding)
                // The timer is paused while loading. Body events are reported as Content, so the
                // caller can tell them from the bottom bar's Button.
                PixPaymentBody(horizontalContentPadding, pixInfo = pixInfo, enabled = !isLoading, onClick = onClose) { onEvent(PixPaymentEvent.EventOrigin.Content) }
                if (additionalContent != null) {
                    Divider(thickness = 8.dp)
                    additionalContent()
                } else {
                    // Without order content, this spacer takes the leftover weight.
                    Spacer(Modifier.weight(1f))
                }
            }
            // The bar sits outside the scroll area, so it stays visible while the content scrolls.
            PixActionsBottomBar(Modifier.fillMaxWidth().then(horizontalContentPadding), pixInfo, enabled = !isLoading) {
                onEvent(PixPaymentEvent.EventOrigin.Button)
            }
        }
    }
}
