/*
 * Describes a filter group of categories as its offered options plus the set chosen among them;
 * each category's displayed title is its plain name.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.Composable

data class CategoriesFilter(
    override val options: List<Category> = emptyList(),
    override val selected: Set<Category> = emptySet(),
) : FilterGroup<CategoriesFilter.Category> {
    data class Category(
        val name: String,
    ) : FilterGroup.FilterOption {
        override val title: String
            @Composable
            get() = name
    }
}
