/*
 * Shows a Pix payment reminder: a header and reminder message sit in a scrollable upper section,
 * with an action bar and a text button in a lower section. Vertical insets from contentPadding are
 * applied once to the outer column. Horizontal insets are applied only to the header and the
 * action bar, which lets the bar fill the width inside them. Both clicks go straight to the
 * caller's callbacks.
 */
package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.pix.feature.ui.widgets.PixActionsBottomBar
import br.com.jalvirel.gastro.modules.pix.feature.ui.widgets.PixPaymentHeader

import pix.CompanyMenuBinding
import app.pix.payment.UiPixInfo

/**
 * A null title falls back to the default title resource. With the default PaddingValues(24.dp),
 * start and end are both 24dp, so the fixed direction changes nothing.
 */
@Composable
fun PixPaymentReminder(
    modifier: Modifier = Modifier,
    pixInfo: UiPixInfo,
    title: String? = null,
    contentPadding: PaddingValues = PaddingValues(24.dp),
    onActionClick: () -> Unit = {},
    onTextButtonClick: () -> Unit = {}
) {
    // Horizontal padding is resolved with a fixed left-to-right direction
    val horizontalPaddingModifier = Modifier.padding(
        start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
        end = contentPadding.calculateEndPadding(LayoutDirection.Ltr)
    )
    Surface(modifier = modifier) {
        // Children are 12dp apart and are grouped at the vertical centre if this column gets more
        // height than they need.
        Column(
            modifier = Modifier.padding(
                top = contentPadding.calculateTopPadding(),
                bottom = contentPadding.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
        ) {
            // weight(1f, fill = false) limits this section to the height left after the lower
            // column and lets it shrink to fit its content, so a long message scrolls instead of
            // pushing the buttons out of view.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .weight(1f, fill = false),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PixPaymentHeader(
                    modifier = horizontalPaddingModifier,
                    title = title ?: stringResource(CompanyMenuBinding.defaultTitle)
                )
                Text(stringResource(CompanyMenuBinding.reminderMessage))
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // enabled is fixed to true, so this bar always forwards clicks to onActionClick.
                PixActionsBottomBar(
                    pixInfo = pixInfo,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(horizontalPaddingModifier),
                    enabled = true,
                    onClick = onActionClick
                )
                // This button gets no horizontal padding and is centred by its parent column.
                TextButton(
                    onClick = onTextButtonClick,
                    content = {
                        Text(text = stringResource(CompanyMenuBinding.CityPickerOptions))
                    }
                )
            }
        }
    }
}
