/*
 * Describes a company-type filter where at most one type, identified only by its name string, can
 * be chosen.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.Composable

data class CompanyTypeFilter(
    override val options: List<CompanyType> = emptyList(),
    val selectedType: CompanyType? = null,
) : FilterGroup<CompanyTypeFilter.CompanyType> {

    /**
     * A null selectedType gives an empty set, so no type counts as selected.
     */
    override val selected: Set<CompanyType> = setOfNotNull(selectedType)

    data class CompanyType(val name: String) : FilterGroup.FilterOption {
        override val title: String
            @Composable get() = name
    }
}
