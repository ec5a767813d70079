/*
 * Renders the badges filter section by handing the given BadgesFilter, a localized title and the
 * click callback to the shared SelectableFilterSection.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.company.listing.ThemeStyleIds
import br.com.jalvirel.gastro.modules.company.listing.ui.BadgesFilter

@Composable
fun BadgesFilterSection(
    modifier: Modifier = Modifier,
    badgesFilter: BadgesFilter = BadgesFilter(),
    onSelectionChange: (BadgesFilter.Badge) -> Unit = {}
) {
    // Each option click is passed on unchanged as a BadgesFilter.Badge, and the default callback
    // does nothing with it.
    SelectableFilterSection(
        modifier = modifier,
        title = stringResource(ThemeStyleIds.styleEleven),
        filter = badgesFilter,
        onOptionClick = onSelectionChange
    )
}
