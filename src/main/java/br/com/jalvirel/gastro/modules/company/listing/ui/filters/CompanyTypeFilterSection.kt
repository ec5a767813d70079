/*
 * Renders the company type filter section, passing the given CompanyTypeFilter, a title read from
 * string resources and the click callback to SelectableFilterSection.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.company.listing.ThemeStyleIds
import br.com.jalvirel.gastro.modules.company.listing.ui.CompanyTypeFilter

@Composable
fun CompanyTypeFilterSection(
    modifier: Modifier = Modifier,
    companyTypeFilter: CompanyTypeFilter = CompanyTypeFilter(),
    onSelectionChange: (CompanyTypeFilter.CompanyType) -> Unit = {}
) {
    // The title is looked up through stringResource on each composition, so it comes from the
    // current resources, and clicks arrive as CompanyTypeFilter.CompanyType.
    SelectableFilterSection(
        modifier = modifier,
        title = stringResource(ThemeStyleIds.styleThirteen),
        filter = companyTypeFilter,
        onOptionClick = onSelectionChange
    )
}
