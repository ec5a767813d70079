/*
 * Renders the product offers page in Compose from a single ProductOffersState and reports user
 * actions back through callbacks. ProductOffersScreen places a top bar over a body that shows an
 * error view, a loading view or a two-column grid, in that order of priority. The grid is wrapped
 * in pull-to-refresh and can hold a banner, a heading, the products and a paging spinner. A dialog
 * driven by state.dialogState is drawn on top in every case. The grid's scroll state is also
 * passed to InfiniteGrid, which handles load-more.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.modules.campaign.ui.BannerHeader
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.InfiniteGrid
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SimpleDialog
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton

import br.com.jalvirel.gastro.R

import app.theme.DMTheme

/**
 * Top app bar with a single-line, ellipsized bold title and a back icon that calls onBackClick.
 */
@Composable
private fun ProductOffersBar(
    title: String? = null,
    onBackClick: () -> Unit
) {
    SmallTopAppBar(
        modifier = Modifier
            .testTag("toolbar"),
        title = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // When state.title is null, the bar falls back to the generic product offers
                // string resource.
                Text(
                    text = title ?: stringResource(id = R.string.product_offers_title),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DMTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = null)
            }
        },
        backgroundColor = DMTheme.colors.background
    )
}

/**
 * The heading above the product grid, bold in the title style.
 */
@Composable
private fun ProductOffersScreenTitle() {
    // The heading never reads state.title, so it can differ from the top bar's text when a title
    // is set.
    Text(
        text = stringResource(id = R.string.product_offers_title),
        modifier = Modifier.fillMaxWidth(),
        style = DMTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * The screen holds no data of its own. Each branch is chosen from state, and every interaction
 * goes out through the lambdas, which all default to no-ops.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductOffersScreen(
    modifier: Modifier = Modifier,
    state: ProductOffersState,
    onBackClick: () -> Unit = {},
    onRetry: () -> Unit = {},
    onIndexSelected: (Int) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onEvent: (ProductOffersState.Dialog) -> Unit = {},
) {
    // This state is remembered once and shared by the grid and InfiniteGrid, so both see the same
    // scroll position.
    val listState = rememberLazyGridState()
    // Spinner visibility follows state.isRefreshing, so the caller must set it back to false once
    // onRefresh completes.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = onRefresh,
    )
    Scaffold(
        modifier = modifier,
        topBar = {
            ProductOffersBar(title = state.title, onBackClick = onBackClick)
        }
    ) { contentPadding ->
        val itemPadding = Modifier
            .fillMaxSize()
            .padding(bottom = 16.dp + contentPadding.calculateBottomPadding())

        // Conditions are checked top to bottom. A non-null error wins even when listState is
        // LOADING, and anything else falls through to the grid.
        when {
            state.error != null -> {
                ProductOffersError(
                    modifier = itemPadding.testTag("products-error"),
                    error = state.error,
                    onClick = onRetry,
                )
            }

            // Only the full-screen loader appears here. Paging progress is shown as the grid
            // footer instead.
            state.listState == ListState.LOADING -> {
                ProductOffersLoading(
                    modifier = itemPadding.testTag("products-loading")
                )
            }

            else -> {
                // The Box carries the pullRefresh modifier so the indicator can overlay the grid
                // at its top centre.
                Box(
                    modifier = Modifier
                        .pullRefresh(pullRefreshState),
                ) {
                    // Two fixed columns, with 16dp horizontal and 13dp vertical spacing between
                    // cells.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = itemPadding.padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = contentPadding.calculateBottomPadding(),
                        ),
                        state = listState,
                        verticalArrangement = Arrangement.spacedBy(13.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The banner is added only when it is non-null, and it spans both columns
                        // so it fills the full width.
                        state.banner?.let { banner ->
                            item(span = { GridItemSpan(2) }) {
                                BannerHeader(
                                    modifier = Modifier.fillMaxWidth(),
                                    banner = banner
                                )
                            }
                        }
                        // The heading always spans both columns and always sits after the banner
                        // and before the products.
                        item(span = { GridItemSpan(2) }) {
                            ProductOffersScreenTitle()
                        }
                        // Keys are list positions, so an item's identity follows its index rather
                        // than the product at that index.
                        items(
                            count = state.products.size,
                            key = { it },
                            contentType = { "product-item" }
                        ) {
                            // The position is reported instead of the product, so the caller
                            // resolves it against its own product list.
                            ProductItem(
                                product = state.products[it],
                                onClick = { onIndexSelected(it) })
                        }
                        // While more pages can load, a full-width spinner ends the grid. The same
                        // flag also enables InfiniteGrid.
                        if (state.canPaginate) {
                            item(span = { GridItemSpan(2) }) {
                                ProductOffersLoading(
                                    modifier = Modifier
                                )
                            }
                        }
                    }

                    // The indicator is declared after the grid, so it draws on top of it.
                    PullRefreshIndicator(
                        refreshing = state.isRefreshing,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        contentColor = DMTheme.colors.primary,
                    )
                }
            }
        }

        // The dialog sits outside the when, so it can appear over the error, loading or grid view.
        // Confirm forwards the dialog value to onEvent, while onDismiss is an empty lambda.
        SimpleDialog(
            state = state.dialogState,
            title = { Text(text = stringResource(id = R.string.dialog_title)) },
            text = { Text(text = stringResource(id = R.string.dialog_message)) },
            content = {},
            confirmButton = { _, onConfirm -> TextButton(onClick = onConfirm) { Text(text = stringResource(id = R.string.dialog_confirm)) } },
            dismissButton = { _, onDismiss -> TextButton(onClick = onDismiss) { Text(text = stringResource(id = R.string.dialog_dismiss)) } },
            onConfirmClick = onEvent,
            onDismiss = {}
        )
    }

    // InfiniteGrid sits outside the Scaffold and receives the grid's own listState and onLoadMore.
    // It is enabled only while canPaginate is true.
    InfiniteGrid(
        enabled = state.canPaginate,
        lazyGridState = listState,
        onLoadMore = onLoadMore
    )
}
