/*
 * Renders the categories filter section by delegating to SelectableFilterSection with a localized
 * title, the given CategoriesFilter and the selection callback.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.company.listing.ThemeStyleIds
import br.com.jalvirel.gastro.modules.company.listing.ui.CategoriesFilter

/**
 * Every parameter has a default, so a caller can omit all of them: the filter is built with its
 * no-argument constructor and the callback does nothing.
 */
@Composable
fun CategoriesFilterSection(
    modifier: Modifier = Modifier,
    categoriesFilter: CategoriesFilter = CategoriesFilter(),
    onSelectionChange: (CategoriesFilter.Category) -> Unit = {}
) {
    SelectableFilterSection(
        modifier = modifier,
        title = stringResource(ThemeStyleIds.styleTwelve),
        filter = categoriesFilter,
        onOptionClick = onSelectionChange
    )
}
