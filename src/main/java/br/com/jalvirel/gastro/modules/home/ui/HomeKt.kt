/*
 * Renders the home screen from a Hilt-provided HomeViewModel and sends every user action back to
 * it. Home collects the view model's uiState, starts its initialization under the lifecycle owner,
 * and hands the state to HomeContent for drawing and to HomeEventEffect for one-time navigation
 * events. HomeContent shows a loading view, an error view or the scrolling list, and funnels all
 * clicks into one onActionableClick handler. The view model puts pending events in state.event;
 * HomeEventEffect handles each one and then calls consumeEvent so the view model can clear it.
 */
package br.com.jalvirel.gastro.modules.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import br.com.jalvirel.gastro.modules.cart.CartShortcutButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.GeneralError
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.InfiniteList
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect
import br.com.jalvirel.gastro.modules.home.ui.HomeState.HomeEvent
import br.com.jalvirel.gastro.modules.home.ui.HomeState.HomeEvent.LaunchAddressSelection
import br.com.jalvirel.gastro.modules.home.ui.HomeState.HomeEvent.LaunchCheckout
import br.com.jalvirel.gastro.modules.home.ui.HomeState.HomeEvent.LaunchCompany
import br.com.jalvirel.gastro.modules.home.ui.HomeState.HomeEvent.LaunchDeliveryMethodSelection
import br.com.jalvirel.gastro.modules.home.ui.HomeState.HomeEvent.LaunchFilters
import br.com.jalvirel.gastro.modules.home.ui.HomeState.HomeEvent.LaunchProduct
import br.com.jalvirel.gastro.modules.home.ui.HomeState.HomeEvent.LaunchSearch
import br.com.jalvirel.gastro.modules.home.ui.HomeState.HomeEvent.LaunchUri
import app.home.model2.HomeComponent
import app.home.model2.HomeAction
import br.com.jalvirel.gastro.modules.home.ui.sections.Section
import app.home.model2.SectionDefaults
import br.com.jalvirel.gastro.modules.home.ui.sections.SmallSection
import br.com.jalvirel.gastro.modules.home.ui.sections.companylist.companiesList
import br.com.jalvirel.gastro.modules.home.ui.sections.floatingbutton.FloatingActionButton
import app.util2.openDeepLink
import ui.eventstate.EventState
import kotlinx.coroutines.launch
import app.theme.AppColors
import app.theme.DMTheme

/**
 * Hosts the screen: binds the view model, draws the content and routes events to the navigation
 * callbacks supplied by the caller. Note that onProduct is the callback run for
 * LaunchDeliveryMethodSelection, not for LaunchProduct; LaunchProduct goes to onLaunch.
 */
@Composable
fun Home(
    onEvent: (LaunchCompany) -> Unit = {},
    onLaunch: (LaunchProduct) -> Unit = {},
    onSearch: () -> Unit = {},
    onAddress: () -> Unit = {},
    onProduct: () -> Unit = {},
    onFilters: () -> Unit = {},
    onCheckout: () -> Unit = {},
) {
    val viewModel = hiltViewModel<HomeViewModel>()
    // Each new uiState value triggers recomposition, so HomeContent and HomeEventEffect always
    // read the latest state.
    val state by viewModel.uiState.collectAsState()
    val owner = LocalLifecycleOwner.current

    // Starts the view model's work once the screen reaches the created state
    LaunchedEffect(key1 = owner) {
        // The block is cancelled if the lifecycle falls below CREATED and restarted when it
        // reaches CREATED again. Keying the effect on owner restarts it if a different lifecycle
        // owner is supplied.
        owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // A child coroutine is used so initialize is cancelled together with the
            // repeatOnLifecycle block.
            launch { viewModel.initialize() }
        }
    }

    // Clicks, pagination and pull-to-refresh all call view model methods directly; HomeContent
    // holds no state of its own beyond scroll and refresh state.
    HomeContent(
        modifier = Modifier.fillMaxSize(),
        state = state,
        onActionableClick = viewModel::actionableClick,
        onLoadMore = viewModel::loadMoreCompanies,
        onRefresh = viewModel::refresh,
    )

    // Runs after HomeContent on every recomposition, but EventEffect receives the same event until
    // onConsume clears it.
    HomeEventEffect(
        event = state.event,
        onConsume = viewModel::consumeEvent,
        onLaunchCompany = onEvent,
        onLaunchProduct = onLaunch,
        onLaunchSearch = onSearch,
        onLaunchAddressSelection = onAddress,
        onLaunchDeliveryMethodSelection = onProduct,
        onLaunchFilters = onFilters,
        onLaunchCheckout = onCheckout
    )
}

/**
 * Chooses one of three views. The loading view appears only for a load that is not a refresh. The
 * error view appears when loading is done and homeGeneralError is set. Otherwise the list appears.
 * For example, isLoading=true with isRefreshing=true skips the loading view and keeps the list on
 * screen with the refresh indicator.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeContent(
    modifier: Modifier = Modifier,
    state: HomeState,
    onActionableClick: (HomeComponent) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    // Shared by the LazyColumn, SmallSection and InfiniteList, so all three observe the same
    // scroll position.
    val listState: LazyListState = rememberLazyListState()
    // The refreshing flag comes from state rather than local state, so the spinner stops only when
    // the view model clears isRefreshing.
    val pullRefreshState: PullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = onRefresh
    )

    Scaffold(
        modifier = modifier,
        topBar = {
            HomeTopBar(
                modifier = Modifier.fillMaxWidth(),
                homeBar = state.addressState,
                onEvent = onActionableClick
            )
        },
        backgroundColor = DMTheme.colors.background
    ) { padding ->
        if (state.isLoading && !state.isRefreshing) {
            // Padding from the scaffold is not applied here, so the loading view fills the whole
            // area, including the space under the top bar.
            HomeLoading(modifier = Modifier.fillMaxSize())
        } else if (state.homeGeneralError != null) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The retry action sends the error's resolution component through the same click
                // handler used for list items.
                GeneralError(
                    error = state.homeGeneralError.error,
                    onMainActionClick = { onActionableClick(state.homeGeneralError.resolution) }
                )
            }
        } else {
            // Children of the Box are drawn in order, so the overlays declared after the
            // LazyColumn sit on top of the list.
            Box {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .pullRefresh(pullRefreshState),
                    state = listState
                ) {
                    // Each header becomes one list item. Setting contentType to the section type
                    // lets items of the same type reuse each other's compositions while scrolling.
                    for (section in state.configuration.headers) {
                        item(contentType = section.type) {
                            Section(
                                modifier = Modifier.fillMaxWidth(),
                                section = section,
                                onComponentClick = onActionableClick
                            )
                        }
                    }
                    // Body sections follow the headers, still in configuration order.
                    for (section in state.configuration.sections) {
                        item(contentType = section.type) {
                            Section(
                                modifier = Modifier.fillMaxWidth(),
                                section = section,
                                onComponentClick = onActionableClick
                            )
                        }
                    }

                    // Adds the company entries after all sections, using the current filters and
                    // the shared horizontal section padding.
                    companiesList(
                        SectionDefaults.padding,
                        state.companiesListSection,
                        state.filters,
                        onActionableClick
                    )
                }

                // Receives the same headers and listState as the list, so it can react to how far
                // the headers have scrolled. It is pinned at the top, above the list.
                SmallSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    sections = state.configuration.headers,
                    listState = listState,
                    onAction = onActionableClick
                )

                // Given the canLoadMore flag and the shared listState. It can call onLoadMore,
                // which asks the view model for the next page of companies.
                InfiniteList(
                    state.companiesListSection.canLoadMore,
                    listState,
                    onLoadMore = onLoadMore
                )

                // Declared after SmallSection, so the spinner draws above it at the top.
                PullRefreshIndicator(
                    refreshing = state.isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = DMTheme.colors.primary,
                )

                // Anchored to the bottom. Alignment.End pushes narrower children such as the
                // floating button to the end edge, while the cart button spans the full width.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // The end padding is resolved with a fixed left-to-right direction, whatever
                    // the current layout direction. The close action may carry null parameters when the
                    // button has no analytics event.
                    state.configuration.floatingButton?.let { floatingButton ->
                        FloatingActionButton(
                            modifier = Modifier.padding(
                                end = SectionDefaults.padding.calculateEndPadding(LayoutDirection.Ltr)
                            ),
                            floatingActionButton = floatingButton,
                            onIconClick = {
                                onActionableClick(HomeAction.DismissFloatingActionButton(floatingButton.analyticsEvent?.parameters))
                            },
                            onClick = { onActionableClick(floatingButton) }
                        )
                    }
                    // Always shown in the list view. Its click reaches the view model as a
                    // CheckoutButtonClick component, not as a direct navigation call.
                    CartShortcutButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onActionableClick(CheckoutButtonClick) },
                    )
                }
            }
        }
    }
}

/**
 * Turns each pending HomeEvent into a side effect. LaunchUri opens the deep link through the
 * current Context. LaunchCompany and LaunchProduct forward the event itself so the callback can
 * read its data. All other events call parameterless callbacks.
 */
@Composable
private fun HomeEventEffect(
    event: EventState<HomeEvent>,
    onConsume: () -> Unit = {},
    onLaunchCompany: (LaunchCompany) -> Unit = {},
    onLaunchProduct: (LaunchProduct) -> Unit = {},
    onLaunchSearch: () -> Unit = {},
    onLaunchAddressSelection: () -> Unit = {},
    onLaunchDeliveryMethodSelection: () -> Unit = {},
    onLaunchFilters: () -> Unit = {},
    onLaunchCheckout: () -> Unit = {}
) {
    // Read during composition because the effect lambda needs a Context to open deep links.
    val context = LocalContext.current
    // onConsumed reports the event as handled, so the view model can clear it and the same
    // navigation is not repeated on the next recomposition.
    EventEffect(
        event = event,
        onConsumed = onConsume
    ) { effect ->
        when (effect) {
            is LaunchUri -> context.openDeepLink(effect.uri)
            is LaunchCompany -> onLaunchCompany(effect)
            is LaunchProduct -> onLaunchProduct(effect)
            is LaunchSearch -> onLaunchSearch()
            is LaunchAddressSelection -> onLaunchAddressSelection()
            is LaunchDeliveryMethodSelection -> onLaunchDeliveryMethodSelection()
            is LaunchFilters -> onLaunchFilters()
            is LaunchCheckout -> onLaunchCheckout()
        }
    }
}
