/*
 * Lays out an action area as a vertical stack: a full-width primary button labelled with
 * actionText, and a text-style secondary button beneath it. Both buttons share the single enabled
 * flag, so turning it off disables both actions together.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.DMTheme

/**
 * Callers must pass actionText, while both click handlers default to no-ops. If secondaryText is
 * given but onSecondaryClick is omitted, the secondary button shows but does nothing.
 */
@Composable
fun EvnoVoPurchaseActionsBar(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    actionText: String,
    secondaryText: String? = null,
    onClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    // spacedBy puts its 12dp only between children, so the gap appears only when the secondary
    // button is present.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The caller's modifier sizes the Column, not this button, which keeps its own fixed 48dp
        // height and full width.
        Button(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            onClick = onClick,
            enabled = enabled
        ) {
            Text(
                text = actionText,
                style = DMTheme.typography.button
            )
        }

        // The secondary action is only shown when it has a label
        if (secondaryText != null) {
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(6.dp),
                onClick = onSecondaryClick,
                enabled = enabled
            ) {
                Text(
                    text = secondaryText,
                    style = DMTheme.typography.button.copy(fontSize = 14.sp)
                )
            }
        }
    }
}
