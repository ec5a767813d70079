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
import br.com.jalvirel.gastro.modules.company.CompanyOrigin
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.search.ui.SearchScreenContent
import br.com.jalvirel.gastro.modules.search.ui.SearchUiState
import br.com.jalvirel.gastro.modules.search.ui.SearchViewModel
import navigation.SearchNavigator
import palette.alternativeColors
import app.theme.darkColors
import searchrouting.RoutingParamsArgs
import searchrouting.SearchDestination
import searchrouting.SearchReferer

@Composable
private fun SearchScreenImpl(
    modifier: Modifier,
    navigator: SearchNavigator,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    // Collection pauses below STARTED, so background states are not rendered.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    ViewModelEventsEffect(
        state = state.value,
        viewModel = viewModel,
        navigator = navigator,
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner) {
        // Runs onScreenStarted on every move into STARTED, including each return from the
        // background, not just the first composition.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.onScreenStarted()
        }
    }

    val themeOverlay = if (viewModel.useAlternativeColors()) {
        alternativeColors()
    } else {
        darkColors()
    }

    DMTheme(themeOverlay) {
        SearchScreenContent(
            modifier = modifier,
            state = state.value,
            onLoadMore = viewModel::loadMore,
            onCompanyClick = viewModel::onCompanyClick,
            onCategoryClick = viewModel::onCategoryClick,
            onPastQueryItemClick = viewModel::onPastQueryItemClick,
            onQueryChange = viewModel::onQueryChange,
            onSearchClearClick = viewModel::onSearchClearClick,
            onSearchFocusChange = viewModel::onSearchFocusChange,
            onTryAgainClick = viewModel::onTryAgainClick,
        )
    }
}

@Composable
private fun ViewModelEventsEffect(
    state: SearchUiState,
    viewModel: SearchViewModel,
    navigator: SearchNavigator,
) {
    // Any other state casts to null, which keeps both effects idle.
    val destinationCompany = (state as? SearchUiState.OpenCompany)?.company
    val destinationPastQuery = (state as? SearchUiState.OpenPastQuery)?.query
    val context = LocalContext.current

    // Keyed on the destination, so navigation runs once per distinct company; an equal company
    // arriving again does not restart the effect, and a null key only cancels the previous run.
    LaunchedEffect(destinationCompany) {
        if (destinationCompany != null) {
            navigator.companyNavigator.navigate(
                context,
                destinationCompany.id,
                CompanyOrigin.Search,
            )
            // Reported only after navigate returns, so the view model learns of the navigation
            // that actually happened.
            viewModel.onCompanyNavigated()
        }
    }

    // Same one-shot keying as the company effect, for past queries.
    LaunchedEffect(destinationPastQuery) {
        if (destinationPastQuery != null) {
            navigator.searchNavigator.navigate(
                context,
                SearchDestination(
                    RoutingParamsArgs.Query(query = destinationPastQuery),
                    destinationPastQuery,
                    SearchReferer.PastQuery,
                ),
            )
            viewModel.onPastQueryNavigated()
        }
    }
}
