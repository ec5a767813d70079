/*
 * Renders the delivery method filter section as a thin wrapper over SelectableFilterSection,
 * supplying the given DeliveryMethodFilter, a localized title and the selection callback.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.company.listing.ThemeStyleIds
import br.com.jalvirel.gastro.modules.company.listing.ui.DeliveryMethodFilter

/**
 * Only the title resource and the filter and option types differ from the Badges, Categories and
 * CompanyType sections, and the modifier passes straight through.
 */
@Composable
fun DeliveryMethodFilterSection(
    modifier: Modifier = Modifier,
    deliveryMethodFilter: DeliveryMethodFilter = DeliveryMethodFilter(),
    onSelectionChange: (DeliveryMethodFilter.DeliveryMethod) -> Unit = {}
) {
    SelectableFilterSection(
        modifier = modifier,
        title = stringResource(ThemeStyleIds.styleFourteen),
        filter = deliveryMethodFilter,
        onOptionClick = onSelectionChange
    )
}
