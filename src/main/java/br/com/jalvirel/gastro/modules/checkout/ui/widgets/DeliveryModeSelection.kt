/*
 * Shows a titled section where the user picks a delivery mode, and reports choices to the caller
 * through callbacks. The composable finds the current selection itself. It passes the list, that
 * selection and the enabled flag to SelectionList, and maps that list's selection and action
 * events back to the underlying UiDeliveryMode values.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.SectionTitle
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.SelectionList
import app.ui.model.AvailableDeliveryModeOption
import app.ui.model.SelectableOption
import app.ui.model.UiDeliveryMode
import androidx.compose.ui.res.stringResource
import app.checkout.StringIds

/**
 * Both callbacks default to no-ops, so a caller can leave out either one.
 */
@Composable
internal fun DeliveryModeSelection(
    modifier: Modifier = Modifier,
    deliveryModes: List<AvailableDeliveryModeOption>,
    enabled: Boolean = true,
    onSelect: (UiDeliveryMode) -> Unit = {},
    onDeselect: (UiDeliveryMode) -> Unit = {},
) {
    Column(modifier = modifier) {
        SectionTitle(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
            text = stringResource(StringIds.deliveryModeSectionTitle),
        )
        // Only the first option flagged isSelected counts; if none is flagged, null is passed as
        // the selection.
        val selectedOption = deliveryModes.find { it.isSelected } as SelectableOption<UiDeliveryMode>?
        SelectionList(
            options = deliveryModes,
            enabled = enabled,
            selectedOption = selectedOption,
            onItemSelected = { onSelect(it.value) },
            onItemAction = { onDeselect(it.value) },
        )
    }
}
