/*
 * Holds the home company list plus paging flags; type and id are fixed, not passed in.
 */
package app.home.model2

import home.UiHomeCompany

data class CompaniesListSection(
    val companies: List<UiHomeCompany> = emptyList(),
    val isLoadingMore: Boolean = false,
    val canLoadMore: Boolean = false,
) : Section {
    override val type: String = "companies-list"
    override val id: String = type
}
