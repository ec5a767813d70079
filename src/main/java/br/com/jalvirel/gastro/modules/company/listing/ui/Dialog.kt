/*
 * Draws the body and the title of the filters dialog, chosen by the DialogState subtype, with
 * SelectingPaymentMethods as the only case handled here. Content lists every option of the payment
 * group as a menu row with a checkbox, and a tap anywhere on a row passes that option to onSelect.
 * Title shows the group's title text.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Checkbox
import androidx.compose.material.DropdownMenuItem as DropDownMenuItem
import br.com.jalvirel.gastro.modules.company.listing.ui.PaymentFilter.PaymentGroup.PaymentOption
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

@Composable
fun FiltersState.DialogState.Content(
    onSelect: (PaymentOption) -> Unit = {}
) {
    when (this) {
        is FiltersState.DialogState.SelectingPaymentMethods -> {
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Both the item count and each item lookup call getOptions(), so it has to return
                // the same list in the same order on every call.
                items(group.getOptions().size) { index ->
                    val opt = group.getOptions()[index]
                    DropDownMenuItem(onClick = { onSelect(opt) }) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Passing null for onCheckedChange makes the checkbox display-only, so
                            // taps go to the row's onClick. It is ticked when selected holds the
                            // option's name, so options that share a name share a tick.
                            Checkbox(
                                checked = selected.contains(opt.name),
                                onCheckedChange = null
                            )
                            Text(text = opt.name)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun FiltersState.DialogState.Title(modifier: Modifier = Modifier) = when (this) {
    is FiltersState.DialogState.SelectingPaymentMethods -> {
        // The modifier is applied only to this title text.
        Text(text = group.getTitle(), modifier = modifier)
    }
}
