/*
 * Renders the coupon listing screen from a CouponListingState. It shows a top bar, then an error
 * view, a loading view or a coupon list, chosen by the state's subtype. Every user action goes
 * back to the caller through a callback. The only state kept here is the list scroll position and
 * the pull-refresh state, both remembered in CouponsList. Refresh and load-more progress come back
 * in through the state's flags. The same scroll state and the canLoadMore flag are handed to
 * InfiniteList along with onLoadMore.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.OutlinedButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.modules.coupon.ui.CouponItem
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.InfiniteList
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

import app.theme.AppColors
import app.theme.DMTheme
import coupon.Coupon
import br.com.jalvirel.gastro.R

/**
 * Top bar tagged "toolbar" for UI tests. A null title falls back to the coupon_listing_title
 * resource, cut to one line with an ellipsis.
 */
@Composable
private fun CouponListingBar(
    title: String?,
    onBackClick: () -> Unit,
) {
    SmallTopAppBar(
        modifier = Modifier.testTag("toolbar"),
        title = {
            Column {
                Text(
                    title ?: stringResource(R.string.coupon_listing_title),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DMTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
                )
            }
        },
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                )
            }
        },
        backgroundColor = DMTheme.colors.toolbarColor,
    )
}

/**
 * Every callback defaults to a no-op, so callers pass only the ones they handle. The Int callbacks
 * get the coupon's position in state.coupons, not a field of the coupon.
 */
@Composable
fun CouponListingScreen(
    modifier: Modifier = Modifier,
    state: CouponListingState,
    onBackClick: () -> Unit = {},
    onRetry: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onCouponDetailsClick: (Int) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onCouponClick: (Int) -> Unit = {},
) {
    // The body modifier sets top padding to 0 instead of using paddingValues. Bottom padding is
    // the scaffold's bottom inset plus 16dp, so a 48dp inset gives 64dp.
    Scaffold(
        modifier = modifier,
        topBar = {
            CouponListingBar(
                title = state.title,
                onBackClick = onBackClick,
            )
        },
    ) { paddingValues ->
        val screenModifier = Modifier
                .fillMaxSize()
                .padding(
                    top = 0.dp,
                    bottom = paddingValues.calculateBottomPadding() + 16.dp,
                )

        // Error and Loading use the full-size padded modifier with their own test tags. Loaded
        // gets only fillMaxWidth, so the list does not take the bottom padding. Any other subtype
        // leaves the body empty.
        when (state) {
            is CouponListingState.Error -> {
                CouponsError(
                    modifier = screenModifier.testTag("coupons-error"),
                    error = state.error,
                    onRetry = onRetry,
                )
            }
            is CouponListingState.Loading -> {
                CouponsLoading(
                    modifier = screenModifier.testTag("coupons-loading"),
                )
            }
            is CouponListingState.Loaded -> {
                CouponsList(
                    modifier = Modifier.fillMaxWidth(),
                    isRefreshing = state.isRefreshing,
                    coupons = state.coupons,
                    canLoadMore = state.canLoadMore,
                    isLoadingMore = state.isLoadingMore,
                    shouldDisplaySeeCompaniesButton = state.shouldDisplaySeeCompaniesButton,
                    onCouponDetailsClick = onCouponDetailsClick,
                    onLoadMore = onLoadMore,
                    onRefresh = onRefresh,
                    onCouponClick = onCouponClick,
                )
            }
            else -> {}
        }
    }
}

/**
 * The opt-in is required because the pull-refresh APIs are marked experimental in this material
 * library.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CouponsList(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    coupons: List<Coupon>,
    canLoadMore: Boolean = false,
    isLoadingMore: Boolean = false,
    shouldDisplaySeeCompaniesButton: Boolean = false,
    onCouponDetailsClick: (Int) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onCouponClick: (Int) -> Unit,
) {
    // Remembered once and shared by the LazyColumn and InfiniteList, so both see the same scroll
    // position.
    val listState = rememberLazyListState()
    // The indicator follows isRefreshing as passed in. A pull calls onRefresh, and the spinner
    // only stops when the caller sends a state with isRefreshing set to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
    )

    // pullRefresh on the Box catches the overscroll of the LazyColumn inside it. The Box also lets
    // the indicator sit on top of the list.
    Box(
        modifier = modifier.pullRefresh(pullRefreshState),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            // Coupons
            for (index in coupons.indices) {
                // The loop captures each index, so both callbacks report the row's position. For
                // example, tapping the third row calls onCouponClick(2). The rows have no key, so
                // item identity follows position.
                item(contentType = "coupon") {
                    CouponItem(
                        modifier = Modifier.fillMaxWidth(),
                        coupon = coupons[index],
                        onClick = { onCouponClick(index) },
                        icon = if (shouldDisplaySeeCompaniesButton) {
                            {
                                OutlinedButton(
                                    onClick = { onCouponDetailsClick(index) },
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RoundedCornerShape(6.dp),
                                    border = BorderStroke(1.5.dp, DMTheme.colors.primary),
                                ) {
                                    CouponListingOutlinedButtonLabel()
                                }
                            }
                        } else {
                            null
                        },
                    )
                    // A divider follows each coupon inside the same item, so it scrolls and
                    // recycles with its row.
                    Divider()
                }
            }

            // Pagination next item progress
            if (isLoadingMore) {
                item(key = "paginating-progress", contentType = "paginating") {
                }
            }
        }

        // Declared after the LazyColumn so it draws above it, pinned to the top centre and tinted
        // with the theme's primary colour.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = DMTheme.colors.primary,
        )
    }

    // Composed outside the Box but given the same listState. It receives onLoadMore and is enabled
    // only while canLoadMore is true.
    InfiniteList(
        enabled = canLoadMore,
        lazyListState = listState,
        onLoadMore = onLoadMore,
    )
}
