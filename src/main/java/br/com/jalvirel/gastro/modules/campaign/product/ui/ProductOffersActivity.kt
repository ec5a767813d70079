/*
 * Shows the product offers screen for one campaign. The campaign id and optional name come from
 * the launching intent and go to ProductOffersViewModel, which supplies the state that Compose
 * renders. Screen actions are forwarded back to the view model. A lifecycle-bound coroutine loads
 * the campaign and then listens for one-off events, passing product-addition events to the
 * injected feedConfigurationService. The injected HomeScreenState's login flag picks the theme
 * colors.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import app.home3.HomeScreenState
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.theme.darkColorsPreset
import app.theme.darkColors

internal class ProductOffersActivity : HiltProductOffersActivity() {

    @Inject
    lateinit var dependencies: HomeScreenState

    private val viewModel: ProductOffersViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // The block runs while the activity is at least CREATED and is cancelled below that
            // state. The campaign is loaded before event collection starts.
            repeatOnLifecycle(Lifecycle.State.CREATED) {

                // A missing id extra becomes an empty string, while the name may stay null.
                val campaignId = intent.getStringExtra("CAMPAIGN_ID").orEmpty()
                val campaignName = intent.getStringExtra("CAMPAIGN_NAME")
                viewModel.loadCampaign(campaignId, campaignName)
                collectEvents()
            }
        }

        setContent {
            // Each new state value recomposes the screen with it.
            val state = viewModel.state.collectAsState()

            DMTheme(
                colors = if (dependencies.isLoggedIn) {
                    darkColorsPreset()
                } else {
                    darkColors()
                }
            ) {
                ProductOffersScreen(
                    modifier = Modifier.fillMaxSize(),
                    state = state.value,
                    onBackClick = { finish() },
                    onRetry = viewModel::reset,
                    onIndexSelected = viewModel::onProductClick,
                    onLoadMore = viewModel::loadNextPage,
                    onRefresh = viewModel::refresh,
                    onEvent = viewModel::dismissDialog
                )
            }
        }
    }

    private suspend fun collectEvents() {
        // collect suspends until the lifecycle block is cancelled, so this call never returns
        // normally.
        viewModel.events.collect { value ->
            when (value) {
                is ProductOffersViewModel.UiEvent.LaunchProductAddition -> {
                    // This activity and the selected product are passed to the service.
                    dependencies.feedConfigurationService.launch(
                        this@ProductOffersActivity,
                        value.product,
                    )
                }
            }
        }
    }

    companion object
}
