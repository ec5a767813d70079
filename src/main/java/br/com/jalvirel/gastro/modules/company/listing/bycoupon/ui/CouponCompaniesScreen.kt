/*
 * Renders the screen of companies linked to a coupon purely from a CompaniesFromCouponState,
 * sending every user action back through callbacks. The top bar shows the state's title. The body
 * shows exactly one of three views: an error, a full-screen loader, or the content. The content
 * holds the coupon card, a section heading and a paginated company list, wrapped in
 * pull-to-refresh. The refresh spinner follows isRefreshing from the state, so the caller controls
 * when it shows and hides.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.widgets.CouponCompaniesTopBar
import br.com.jalvirel.gastro.modules.company.ui.listing.CompaniesList
import br.com.jalvirel.gastro.modules.coupon.ui.CouponItem
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text as FoundationText
import br.com.jalvirel.gastro.R
import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * The opt-in is required because the pull-refresh APIs used below are marked experimental in
 * Compose Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CouponCompaniesScreen(
    modifier: Modifier = Modifier,
    state: CompaniesFromCouponState,
    onBackClick: () -> Unit = {},
    onRetry: () -> Unit = {},
    onItemClick: (Int) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    // The state is remembered across recompositions. It invokes onRefresh when the user pulls far
    // enough, while the refreshing flag always comes from the screen state.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = onRefresh
    )

    // All three body branches share one modifier, applied through `with` as `this`. Its bottom
    // padding is the scaffold's bottom inset plus 16dp, so a 48dp inset gives 64dp.
    Scaffold(
        modifier = modifier,
        topBar = {
            CouponCompaniesTopBar(
                title = state.displayTitle,
                onNavigateUpClick = onBackClick
            )
        },
        content = { paddingValues ->
            with(
                Modifier
                    .fillMaxSize()
                    .padding(bottom = paddingValues.calculateBottomPadding() + 16.dp)
            ) {
                // The order of checks matters. A non-null error wins even when listState is
                // LOADING, and the loader wins over content.
                when {
                    state.error != null -> CompaniesFromCouponError(
                        modifier = this,
                        uiCompaniesError = state.error,
                        onClick = onRetry
                    )
                    state.listState == ListState.LOADING -> CompaniesFromCouponLoading(
                        modifier = this
                    )
                    else -> {
                        // Only the content branch gets pullRefresh, so the error and loading views
                        // cannot be pulled to refresh. The Box lets the indicator overlay the
                        // column.
                        Box(this.pullRefresh(pullRefreshState)) {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                CouponItem(
                                    modifier = Modifier.fillMaxWidth(),
                                    coupon = state.coupon
                                )
                                // The row has a fixed 27dp height and holds only the section
                                // heading, inset 16dp from the start.
                                Row(
                                    modifier = Modifier.height(27.dp).fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    FoundationText(
                                        modifier = Modifier.padding(start = 16.dp),
                                        text = stringResource(id = R.string.coupon_companies_list_title),
                                        style = DMTheme.typography.subtitle1
                                    )
                                }
                                // The list's footer and paging behaviour come from the state's
                                // canPaginate and isPaginating. Its paginate and click events go
                                // straight to onLoadMore and onItemClick.
                                CompaniesList(
                                    modifier = Modifier.fillMaxWidth(),
                                    companies = state.companies,
                                    useNewItems = state.isNewCompanyListItemEnabled,
                                    hasMore = state.canPaginate,
                                    isLoading = state.isPaginating,
                                    onClick = onItemClick,
                                    onPaginate = onLoadMore,
                                )
                            }
                            // Placed after the Column inside the Box, so it is drawn on top,
                            // centred at the top edge.
                            PullRefreshIndicator(
                                modifier = Modifier.align(Alignment.TopCenter),
                                refreshing = state.isRefreshing,
                                state = pullRefreshState,
                                contentColor = ColorPalette.shade4
                            )
                        }
                    }
                }
            }
        }
    )
}
