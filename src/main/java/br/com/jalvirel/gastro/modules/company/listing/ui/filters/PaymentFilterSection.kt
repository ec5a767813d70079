/*
 * Shows each payment group as a chip in a wrapping row under a titled section. A chip's label adds
 * how many of the group's options are chosen, and the chip counts as selected only when all of
 * them are. Clicking hands the whole group to onSelect. The chips read their state from
 * filter.selected, so the caller must supply an updated filter for a click to show.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.company.listing.ui.FilterSection
import br.com.jalvirel.gastro.modules.company.listing.ui.PaymentFilter
import br.com.jalvirel.gastro.modules.company.listing.ui.PaymentFilter.PaymentGroup
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.FilterChip
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import ui.widgets.ChipDefaults
import androidx.compose.ui.graphics.Color
import app.company.listing.ThemeStyleIds
import app.theme.DMTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PaymentFilterSection(
    modifier: Modifier = Modifier,
    filter: PaymentFilter = PaymentFilter(),
    onSelect: (PaymentGroup) -> Unit = {}
) {
    FilterSection(
        modifier = modifier,
        header = { Text(stringResource(ThemeStyleIds.style17)) },
        content = {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(it)
            ) {
                for (group in filter.groups) {
                    // The selected map is keyed by group id. A missing entry counts as zero chosen
                    // options.
                    val count = (filter.selected[group.getId()] as Set<String>?)?.size ?: 0
                    // With 2 chosen the label reads like "Title (2)". With none it is the bare
                    // title.
                    val countLabel = if (count > 0) " ($count)" else ""
                    // The same colors are built for every chip on each pass.
                    val colors = ChipDefaults.filterChipColors(selectedTextColor = DMTheme.colors.primary, selectedLabelColor = Color.White)
                    // With 3 options and 2 chosen, the label shows "(2)" but the chip stays
                    // unselected. A partial choice shows only through the count.
                    val selected = (count == group.getOptions().size)

                    FilterChip(
                        colors = colors,
                        onClick = { onSelect(group) },
                        selected = selected
                    ) {
                        Text(text = group.getTitle() + countLabel)
                    }
                }
            }
        }
    )
}
