/*
 * Builds a Compose purchase screen with a scrollable header and payment section above an actions
 * bar that stays at the bottom. The isLoading flag drives three effects at once: the content blurs
 * unless isLocked is set, the actions bar is disabled, and ConfirmingPurchase is drawn over
 * everything. The isSelected flag picks both the secondary button's label and which callback that
 * button fires.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import evnovo.EvnoVoHeader
import evnovo.EvnoVoPurchasePaymentMethod
import br.com.jalvirel.gastro.R
import app.theme.DMTheme

@Composable
fun EvnoVoPurchase(
    modifier: Modifier = Modifier,
    evnoVoHeader: EvnoVoHeader,
    paymentMethod: EvnoVoPurchasePaymentMethod,
    isLoading: Boolean = false,
    isLocked: Boolean = false,
    isSelected: Boolean = true,
    onPayClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onConfirmClick: () -> Unit = {},
    onRetryClick: () -> Unit = {}
) {
    // Blur the content while loading, unless the screen is locked
    var modifierLoading: Modifier = Modifier
    // Otherwise modifierLoading stays the empty Modifier, so the later then() changes nothing.
    // When isLoading and isLocked are both true there is no blur, but the overlay still shows and
    // the bar is still disabled.
    if (isLoading && !isLocked) modifierLoading = Modifier.blur(4.dp)
    // The Box draws its children in order, so the loading overlay added after the Column lands on
    // top of it.
    Box(
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .then(modifierLoading)
        ) {
            // weight(1f, true) makes this inner Column take the height left over by the actions
            // bar, which keeps the bar on screen while the header and payment section scroll.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f, true)
                    .verticalScroll(rememberScrollState())
            ) {
                EvnoVoPurchaseHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
                    evnoVoHeader = evnoVoHeader
                )
                EvnoVoPurchasePayment(
                    modifier = Modifier.padding(bottom = 32.dp),
                    paymentMethod = paymentMethod,
                    onClick = onPayClick
                )
            }
            // The primary action calls onCancelClick. The secondary action calls onConfirmClick
            // when isSelected is true and onRetryClick when it is false.
            EvnoVoPurchaseActionsBar(
                modifier = Modifier.padding(bottom = 32.dp),
                enabled = !isLoading,
                actionText = stringResource(R.string.text_primary),
                secondaryText = if (isSelected) stringResource(R.string.text_selected) else stringResource(R.string.text_unselected),
                onClick = onCancelClick,
                onSecondaryClick = {
                    if (isSelected) onConfirmClick() else onRetryClick()
                }
            )
        }
        // This check does not depend on isLocked, so a locked screen still gets the overlay.
        if (isLoading) {
            ConfirmingPurchase(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
            )
        }
    }
}

@Composable
private fun ConfirmingPurchase(
    modifier: Modifier = Modifier
) {
    // The 80% opaque background colour partly hides the content underneath while the spinner
    // shows.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .then(Modifier.background(DMTheme.colors.background.copy(alpha = 0.80f)))
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // UI tests can find the spinner by this tag.
            CircularProgressIndicator(modifier = Modifier.testTag("processing-purchase"))
        }
    }
}
