/*
 * Shows a titled list of payment methods and passes list events back to the caller as the
 * DeliveryOption held in each option's value. The highlighted entry is worked out again on each
 * composition from the options' isSelected flags. To change the selection, the caller passes in a
 * new list.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.model.AvailablePaymentMethodOption
import app.ui.model.DeliveryOption
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.SectionTitle
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.SelectionList
import app.checkout.StringIds

@Composable
public fun PaymentMethodSelection(
    modifier: Modifier = Modifier,
    methods: List<AvailablePaymentMethodOption>,
    enabled: Boolean = true,
    onSelect: (DeliveryOption) -> Unit = {},
    onFocus: (DeliveryOption) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(
            modifier = Modifier.padding(
                start = 16.dp, top = 16.dp, bottom = 4.dp
            ),
            text = stringResource(StringIds.paymentMethodTitle)
        )
        SelectionList(
            options = methods,
            selectedOption = methods.firstOrNull { it.isSelected },
            enabled = enabled,
            onItemSelected = { option -> onSelect(option.value) },
            onItemAction = { option -> onFocus(option.value) }
        )
    }
}
