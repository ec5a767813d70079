/*
 * Fills the slots of a fixed retry dialog as extension composables on ProductOffersState.Dialog;
 * none reads the receiver, so every dialog state shows the same text.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import br.com.jalvirel.gastro.modules.campaign.product.ui.ProductOffersState.Dialog as DialogState
import strings.CampaignLinkStrings

@Composable
internal fun DialogState.Title() {
    Text(stringResource(id = CampaignLinkStrings.title_try_again))
}

@Composable
internal fun DialogState.Message() {
    Text(stringResource(id = CampaignLinkStrings.description_try_again))
}

@Composable
internal fun DialogState.ConfirmButton(callback: () -> Unit) {
    // The label is the platform's OK string, and a click only invokes callback, leaving whatever
    // follows to the caller.
    TextButton(
        onClick = callback,
        content = { Text(stringResource(id = android.R.string.ok)) }
    )
}
