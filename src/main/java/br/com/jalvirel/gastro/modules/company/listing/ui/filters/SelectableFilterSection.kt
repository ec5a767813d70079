/*
 * Shows a titled section of chips, one per option of a filter group, and marks a chip as selected
 * when the group's selected collection contains its option. The composable keeps no state of its
 * own. A tap only passes the option to onOptionClick, so a chip's selection changes only when the
 * caller recomposes with an updated group.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.company.listing.ui.FilterGroup
import br.com.jalvirel.gastro.modules.company.listing.ui.FilterSection
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.FilterChip
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import widgets.AppChipDefaults

/**
 * The opt-in is required because FlowRow is part of the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T : FilterGroup.FilterOption> SelectableFilterSection(
    modifier: Modifier = Modifier,
    title: String = "",
    filter: FilterGroup<T>,
    onOptionClick: (T) -> Unit = {},
) {
    // When there are no options, nothing is drawn, not even the header or the title.
    if (filter.options.isNotEmpty()) {
        // FilterSection supplies padding values to the content slot, and these are applied to the
        // FlowRow.
        FilterSection(
            modifier = modifier,
            header = {
                Text(title)
            },
            content = { paddingValues ->

                FlowRow(
                    modifier = Modifier.padding(paddingValues),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Chips follow the order of filter.options and wrap to a new row when the
                    // width runs out. Selection is tested with contains, so it depends on how the
                    // option type defines equality.
                    filter.options.forEach { option ->
                        FilterChip(
                            label = {
                                Text(
                                    text = option.title
                                )
                            },
                            selected = filter.selected.contains(option),
                            onClick = {
                                onOptionClick(option)
                            },
                            colors = AppChipDefaults.filterChipColors(
                                disabledContainerColor = DMTheme.colors.primary,
                                disabledSelectedContainerColor = DMTheme.colors.onPrimary,
                            ),
                        )
                    }
                }
            }
        )
    }
}
