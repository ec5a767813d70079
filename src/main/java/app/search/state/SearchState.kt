package app.search.state

import br.com.jalvirel.gastro.modules.search.ui.SearchState

/**
 * Only Listing takes the new companies. Every other variant ignores that argument and keeps its
 * own fields.
 */
fun SearchState.withQuery(
    query: String,
    isClearButtonVisible: Boolean,
    companies: List<Any>
): SearchState =
    when (this) {
        is SearchState.Browsing -> copy(
            query = query,
            isClearButtonVisible = isClearButtonVisible
        )
        is SearchState.Error -> copy(
            query = query,
            isClearButtonVisible = isClearButtonVisible
        )
        is SearchState.Listing -> copy(
            query = query,
            isClearButtonVisible = isClearButtonVisible,
            companies = companies
        )
        is SearchState.Loading -> copy(
            query = query,
            isClearButtonVisible = isClearButtonVisible
        )
        is SearchState.LoadingCompanies -> copy(
            query = query,
            isClearButtonVisible = isClearButtonVisible
        )
    }

/**
 * Returns the receiver if it is already Browsing. Otherwise it builds a new one that carries over
 * only the query and the clear-button flag.
 */
fun SearchState.asInitial(): SearchState.Browsing =
    this as? SearchState.Browsing ?: SearchState.Browsing(
        query = query,
        isClearButtonVisible = isClearButtonVisible
    )

fun SearchState.asSuggestions(): SearchState.Error =
    this as? SearchState.Error ?: SearchState.Error(
        query = query,
        isClearButtonVisible = isClearButtonVisible
    )

fun SearchState.asResults(): SearchState.Listing =
    this as? SearchState.Listing ?: SearchState.Listing(
        query = query,
        isClearButtonVisible = isClearButtonVisible
    )

fun SearchState.asError(): SearchState.LoadingCompanies =
    this as? SearchState.LoadingCompanies ?: SearchState.LoadingCompanies(
        query = query,
        isClearButtonVisible = isClearButtonVisible
    )

/**
 * With no arguments the current values are kept. The companies default to the current list for
 * Listing and to an empty list otherwise.
 */
fun SearchState.copyWith(
    query: String = this.query,
    isClearButtonVisible: Boolean = this.isClearButtonVisible,
    companies: List<Any> = (this as? SearchState.Listing)?.companies ?: emptyList()
): SearchState = withQuery(query, isClearButtonVisible, companies)
