/*
 * Describes a filter group of badges as its offered options plus the set chosen among them; each
 * badge's displayed title is its name.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.Composable

data class BadgesFilter(
    override val options: List<Badge> = emptyList(),
    override val selected: Set<Badge> = emptySet(),
) : FilterGroup<BadgesFilter.Badge> {
    data class Badge(
        val name: String,
    ) : FilterGroup.FilterOption {
        override val title: String
            @Composable
            get() = name
    }
}
