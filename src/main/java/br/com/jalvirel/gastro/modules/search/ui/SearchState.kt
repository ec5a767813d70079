/*
 * Models the search screen as one of five immutable variants, each carrying the typed query and
 * whether the clear button shows. The as-helpers switch variants, reusing the current instance
 * when possible and otherwise dropping every variant-specific field, so going from Listing to
 * Browsing and back yields an empty Listing. copyWithQuery updates the text and flag without
 * changing the variant.
 */
package br.com.jalvirel.gastro.modules.search.ui

import app.company.ui.UiCompany

sealed interface SearchState {
    val query: String
    val isClearButtonVisible: Boolean

    /**
     * These return the state itself when it is already that variant; otherwise a new one of that
     * variant that keeps only the query and the clear-button flag.
     */
    fun asError(): Error = this as? Error ?: Error(query, isClearButtonVisible)
    fun asLoadingCompanies(): LoadingCompanies = this as? LoadingCompanies ?: LoadingCompanies(query, isClearButtonVisible)
    fun asListing(): Listing = this as? Listing ?: Listing(query, isClearButtonVisible)
    fun asBrowsing(): Browsing = this as? Browsing ?: Browsing(query, isClearButtonVisible)

    // Only a listing takes over the given companies; the other states keep their own data.
    fun copyWithQuery(
        query: String,
        showSearchClearButton: Boolean,
        companies: List<UiCompany>,
    ): SearchState = when (this) {
        is Browsing -> copy(query = query, isClearButtonVisible = showSearchClearButton)
        is Error -> copy(query = query, isClearButtonVisible = showSearchClearButton)
        is Listing -> copy(query = query, isClearButtonVisible = showSearchClearButton, companies = companies)
        is Loading -> copy(query = query, isClearButtonVisible = showSearchClearButton)
        is LoadingCompanies -> copy(query = query, isClearButtonVisible = showSearchClearButton)
    }

    /**
     * Browsing starts with no history, no categories and selectedCategory null, meaning no
     * category is picked.
     */
    data class Browsing(
        override val query: String = "",
        override val isClearButtonVisible: Boolean = false,
        val history: List<String> = emptyList(),
        val categories: List<String> = emptyList(),
        val selectedCategory: String? = null,
    ) : SearchState

    data class Loading(
        override val query: String = "",
        override val isClearButtonVisible: Boolean = false,
    ) : SearchState

    data class LoadingCompanies(
        override val query: String = "",
        override val isClearButtonVisible: Boolean = false,
    ) : SearchState

    /**
     * A Listing made by asListing has no companies, canLoadMore true and isLoadingMore false, so
     * it reports more results as available until canLoadMore is cleared.
     */
    data class Listing(
        override val query: String = "",
        override val isClearButtonVisible: Boolean = false,
        val companies: List<UiCompany> = emptyList(),
        val canLoadMore: Boolean = true,
        val isLoadingMore: Boolean = false,
        val selectedCompany: UiCompany? = null,
        val isNewCompanyListItemEnabled: Boolean = false,
    ) : SearchState

    /**
     * An Error built by asError carries UiSearchError.NONE until a caller copies in a specific
     * error.
     */
    data class Error(
        override val query: String = "",
        override val isClearButtonVisible: Boolean = false,
        val error: UiSearchError = UiSearchError.NONE,
    ) : SearchState
}
