/*
 * Composes the search screen by collecting the view model's UI state, re-running its
 * initialization on each start and forwarding every user action from SearchScreen to a view model
 * method. Navigation is driven by state rather than by callbacks: when the state holds a selected
 * company or category, an effect opens that destination through the router and then calls the view
 * model to reset the selection.
 */
package br.com.jalvirel.gastro.modules.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.search.ui.SearchScreen
import br.com.jalvirel.gastro.modules.search.ui.SearchState
import br.com.jalvirel.gastro.modules.search.ui.SearchViewModel
import app.company.listing.CompanyLaunch
import app.company.listing.LaunchLanriFenArgs
import app.company.listing.LaunchOrigin
import app.search2.SearchScreenRouter
import app.theme.darkColors
import app.theme.darkColorsPreset

@Composable
internal fun SearchScreenImpl(
    modifier: Modifier,
    router: SearchScreenRouter,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    // Collection pauses whenever the lifecycle drops below STARTED, so the screen receives no
    // state updates while in the background.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    ViewModelEventsEffect(
        state = state.value,
        viewModel = viewModel,
        router = router,
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner) {
        // Runs initialize on every move into STARTED, including each return from the
        // background, not just the first composition.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.initialize()
        }
    }

    // Read on every recomposition. True picks darkColorsPreset and false picks darkColors, and the
    // chosen colors wrap the whole screen.
    val themeOverlay = if (viewModel.isBlackoutEnabled()) {
        darkColorsPreset()
    } else {
        darkColors()
    }

    DMTheme(themeOverlay) {
        SearchScreen(
            modifier = modifier,
            state = state.value,
            onLoadMore = viewModel::loadMore,
            onCompanyClick = viewModel::onCompanyClick,
            onCategoryClick = viewModel::onCategoryClick,
            onHistoryClick = { viewModel.onPastQueryItemClick(it) },
            onQueryChange = { query, finished -> viewModel.updateQuery(query, finished) },
            onSearch = { viewModel.onSearchClearClick() },
            onFocusChange = { viewModel.onSearchFocusChange(it) },
            onRetry = { viewModel.onTryAgainClick() },
        )
    }
}

@Composable
private fun ViewModelEventsEffect(
    state: SearchState,
    viewModel: SearchViewModel,
    router: SearchScreenRouter,
) {
    // The safe casts yield null for any state other than Listing or Browsing. As a result, both
    // effects below do nothing in every other state.
    val destinationCompany = (state as? SearchState.Listing)?.selectedCompany
    val destinationCategory = (state as? SearchState.Browsing)?.selectedCategory
    val context = LocalContext.current

    // Keyed on the selected company, so the launch runs once per distinct selection. A
    // recomposition that carries the same company does not launch it again.
    LaunchedEffect(destinationCompany) {
        if (destinationCompany != null) {
            router.companyLauncher.launch(
                context,
                CompanyLaunch(destinationCompany.uuid),
                LaunchOrigin.Search,
            )
            // Runs only after the launch call returns. The reset lets a later selection of that
            // same company change the key and launch again.
            viewModel.resetCompanies()
        }
    }

    // Same one-shot keying as the company effect, for the chosen category.
    LaunchedEffect(destinationCategory) {
        if (destinationCategory != null) {
            // The category string is passed twice, once as the filter query and once as the second
            // launch argument.
            router.lanriFenLauncher.navigate(
                context,
                LaunchLanriFenArgs(
                    LanriFenArg.Filter(query = destinationCategory),
                    destinationCategory,
                    LaunchOrigin.Search,
                ),
            )
            viewModel.clearFilters()
        }
    }
}
