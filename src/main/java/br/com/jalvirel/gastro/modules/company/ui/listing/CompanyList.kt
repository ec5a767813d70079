/*
 * Shows companies in a lazy column and asks for more pages through InfiniteList. CompaniesList
 * picks the new or legacy item style and adds one loading row while isLoading is true. It hands
 * the shared list state to InfiniteList together with hasMore and onPaginate. Taps report the
 * company's index in the list, not the company itself.
 */
package br.com.jalvirel.gastro.modules.company.ui.listing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.company.ui.UiCompany
import br.com.jalvirel.gastro.modules.company.ui.CompanyItem
import br.com.jalvirel.gastro.modules.company.ui.LegacyCompanyItem
import br.com.jalvirel.gastro.modules.company.ui.LoadingItem
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.InfiniteList

@Composable
fun CompaniesList(
    modifier: Modifier = Modifier,
    companies: List<UiCompany>,
    useNewItems: Boolean = false,
    hasMore: Boolean = false,
    isLoading: Boolean = false,
    onClick: (index: Int) -> Unit = {},
    onPaginate: () -> Unit = {},
) {
    // The state is remembered across recompositions and shared by the column and InfiniteList, so
    // both see the same scroll position.
    val listState: LazyListState = rememberLazyListState()
    LazyColumn(modifier = modifier, state = listState) {
        when {
            useNewItems -> companyList(companies, onClick)
            else -> legacyItemCompanyList(companies, onClick)
        }
        if (isLoading) {
            // A separate content type keeps the loading row from being reused as a company row.
            item(contentType = "paginating") {
                LoadingItem(modifier = Modifier.fillMaxSize())
            }
        }
    }
    InfiniteList(hasMore, listState, onLoadMore = onPaginate)
}

private fun LazyListScope.companyList(
    companies: List<UiCompany>,
    onClick: (index: Int) -> Unit
) {
    // Each index becomes one item, and that index is what onClick receives; for example, tapping
    // the third row calls onClick(2).
    repeat(companies.size) { index ->
        item(contentType = "company") {
            CompanyItem(
                modifier = Modifier.fillMaxWidth(),
                company = companies[index],
                onClick = { onClick(index) },
            )
            // The divider sits inside each item, so it also appears after the last company.
            Divider()
        }
    }
}

private fun LazyListScope.legacyItemCompanyList(
    companies: List<UiCompany>,
    onClick: (index: Int) -> Unit
) {
    repeat(companies.size) { index ->
        item(contentType = "company") {
            // The layout matches companyList; only the item composable differs.
            LegacyCompanyItem(
                modifier = Modifier.fillMaxWidth(),
                company = companies[index],
                onClick = { onClick(index) },
            )
            Divider()
        }
    }
}
