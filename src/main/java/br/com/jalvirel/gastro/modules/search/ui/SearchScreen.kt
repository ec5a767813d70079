/*
 * Renders the search screen as a scaffold whose top bar is a search bar and whose body depends on
 * which SearchState subtype is passed. The query and clear-button visibility come from fields on
 * the base state, so the bar is built the same way for every variant. Each body gets one shared
 * modifier that fills the width and applies the scaffold's inner padding. States not matched by
 * the when render an empty body. Every user action goes straight to a caller-supplied lambda, most
 * of which default to no-ops, so the screen keeps no state of its own.
 */
package br.com.jalvirel.gastro.modules.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.company.ui.listing.CompaniesList
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold

@Composable
fun SearchScreen(
    modifier: Modifier,
    state: SearchState,
    onBack: (() -> Unit)? = null,
    onLoadMore: () -> Unit = {},
    onCompanyClick: (Int) -> Unit = {},
    onCategoryClick: (Int) -> Unit = {},
    onHistoryClick: (Int) -> Unit = {},
    onQueryChange: (String, Boolean) -> Unit = { _, _ -> },
    onSearch: () -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    onRetry: () -> Unit = {}
) {

    // The bar's clear action is wired to onSearch, so clearing the query calls the same callback
    // as submitting a search.
    Scaffold(
        modifier = modifier,
        topBar = {
            SearchBar(
                query = state.query,
                active = state.isClearButtonVisible,
                onQueryChange = onQueryChange,
                onClearClicked = onSearch,
                onBackClick = onBack,
                onFocusChanged = onFocusChange
            )
        },
        content = { innerPadding ->
            val contentModifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)

            when (state) {
                is SearchState.Browsing -> {
                    // In browsing mode, history and categories share one scrolling column, with
                    // history always placed first.
                    LazyColumn(
                        modifier = contentModifier,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The history item is emitted even when the list is empty, so
                        // SearchHistory decides what an empty history looks like.
                        item {
                            SearchHistory(
                                modifier = Modifier.fillMaxWidth(),
                                list = state.history,
                                onItemClick = onHistoryClick
                            )
                        }

                        // The categories item is left out entirely when there are none, so its
                        // 32dp top padding never leaves a blank gap.
                        if (state.categories.isNotEmpty()) {
                            item {
                                SearchCategories(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 16.dp,
                                            top = 32.dp,
                                            end = 24.dp,
                                            bottom = 16.dp
                                        ),
                                    categories = state.categories,
                                    onIndexSelected = onCategoryClick
                                )
                            }
                        }
                    }
                }

                is SearchState.Loading -> {
                    // A general loading placeholder, kept separate from the company-loading
                    // placeholder below.
                    SearchLoading(contentModifier)
                }

                is SearchState.LoadingCompanies -> {
                    // Uses its own placeholder for the LoadingCompanies variant.
                    SearchLoadingCompanies(contentModifier)
                }

                is SearchState.Listing -> {
                    // Pagination is driven by the state: onLoadMore runs through onPaginate, and
                    // the caller must update canLoadMore and isLoadingMore to stop or show further
                    // loading.
                    CompaniesList(
                        modifier = contentModifier,
                        companies = state.companies,
                        useNewItems = state.isNewCompanyListItemEnabled,
                        hasMore = state.canLoadMore,
                        isLoading = state.isLoadingMore,
                        onClick = onCompanyClick,
                        onPaginate = onLoadMore,
                    )
                }

                is SearchState.Error -> {
                    // Adds a 16dp inset after the scaffold padding, so the error content sits
                    // inside both.
                    SearchError(
                        modifier = contentModifier.then(Modifier.padding(16.dp)),
                        error = state.error,
                        onTryAgain = onRetry
                    )
                }

                else -> { }
            }
        }
    )

}
