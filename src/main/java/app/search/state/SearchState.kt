/*
 * Extension functions that move a SearchState between its Browsing, Listing and Error forms and
 * carry the query and clear-button flag over. Each as-function returns the receiver unchanged when
 * it already has the target type, so any extra data it holds survives. Otherwise a new instance
 * gets only the query and the flag. withQuery always produces Browsing and recomputes the flag
 * from the query.
 */
package app.search.state

import app.company.ui.UiCompany
import br.com.jalvirel.gastro.modules.search.ui.SearchState

/**
 * The query as typed: the screen goes back to browsing, with the clear button shown for a non-empty
 * query. Categories are kept unless [clearCategories]; the history is kept unless one is given.
 */
fun SearchState.withQuery(
    query: String = this.query,
    clearCategories: Boolean = false,
    history: List<String>? = null,
): SearchState =
    SearchState.Browsing(
        query = query,
        isClearButtonVisible = query.isNotEmpty(),
        history = history ?: (this as? SearchState.Browsing)?.history.orEmpty(),
        categories = if (clearCategories) emptyList() else (this as? SearchState.Browsing)?.categories.orEmpty(),
    )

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

fun SearchState.asError(): SearchState.Error =
    this as? SearchState.Error ?: SearchState.Error(
        query = query,
        isClearButtonVisible = isClearButtonVisible
    )

/**
 * Companies default to the receiver's list only when it is a Listing. Called on Browsing or Error,
 * an empty list is passed unless one is given.
 */
fun SearchState.copyWith(
    query: String = this.query,
    isClearButtonVisible: Boolean = this.isClearButtonVisible,
    companies: List<UiCompany> = (this as? SearchState.Listing)?.companies ?: emptyList()
): SearchState = copyWithQuery(query, isClearButtonVisible, companies)
