/*
 * Drives a paged list of campaign product offers on screen. loadCampaign, loadNextPage, refresh
 * and reset all go through fetchProducts, which collects the use case's results and writes them
 * into one StateFlow. pageIndex holds the offset of the next page, and fetchJob tracks the latest
 * fetch: loadNextPage waits for it to end, while the other entry points cancel it. Product clicks
 * either send a one-shot event through a rendezvous channel or raise a warning dialog, and
 * openings, loads, errors and clicks are all tracked as analytics events. loadCampaign has to run
 * first, since the other entry points reuse the campaign id it stores.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import app.analytics3.AbTestSource
import app.analytics3.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase
import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase.FetchFailureReason
import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase.FetchResult.Failure
import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase.FetchResult.ProductsCampaignLoaded
import br.com.jalvirel.gastro.modules.campaign.product.ui.ListState.ERROR
import br.com.jalvirel.gastro.modules.campaign.product.ui.ListState.IDLE
import br.com.jalvirel.gastro.modules.campaign.product.ui.ListState.PAGINATING
import br.com.jalvirel.gastro.modules.campaign.product.ui.ListState.PAGINATION_EXHAUST
import br.com.jalvirel.gastro.modules.campaign.product.ui.ListState.REFRESHING
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState
import app.campaign.Campaign
import campaign.CampaignProductsResponse
import app.deeplink.product.ProductLauncher
import dispatchers.DispatchersProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mapper.Mapper
import app.campaign.mapping.UiProduct
import menu.Product
import app.promo.ProductOffersListErrorShowed
import app.promo.ProductOffersListItemClicked
import app.promo.ProductOffersListLoaded
import app.promo.ProductOffersOpened
import app.transitions.BaseViewModel
import viewmodel.launch

internal class ProductOffersViewModel(
    private val fetchProductsCampaignUseCase: FetchProductsCampaignUseCase,
    private val campaignToUi: Mapper<Campaign, CampaignProductsResponse>,
    private val productToUi: Mapper<Product, UiProduct>,
    private val appMetricsTracker: AnalyticsTracker,
    private val abTestManager: AbTestSource,
    private val errorToUi: Mapper<Failure, UiProductOffersError>,
    override val dispatchersProvider: DispatchersProvider
) : BaseViewModel() {
    /**
     * Backing store for pageIndex. Zero marks the next fetch as a first page, which fetchProducts
     * loads even when canPaginate is false.
     */
    private val pageIndexState = mutableStateOf(0)

    // Offset of the next page: grows by the number of products already received.
    private var pageIndex: Int
        get() = pageIndexState.value
        set(value) {
            pageIndexState.value = value
        }
    /**
     * Stays empty until loadCampaign sets it. loadNextPage, refresh and reset fetch with it, and
     * every analytics event carries it.
     */
    private var currentCampaignId = ""
    /**
     * The latest launched fetch. loadNextPage skips while it is active, and refresh, reset and
     * loadCampaign cancel it first.
     */
    private var fetchJob: Job? = null
    private val mutableState = MutableStateFlow(ProductOffersState.getInitial())
    /**
     * With no buffer, send in onProductClick suspends until a collector of events takes the event.
     */
    private val eventChannel = Channel<UiEvent>(Channel.RENDEZVOUS)

    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val events: Flow<UiEvent> = eventChannel.receiveAsFlow()
    val state: StateFlow<ProductOffersState> = mutableState

    sealed class UiEvent {
        data class LaunchProductAddition(val product: ProductLauncher.ProductTarget) : UiEvent()
    }

    private fun fetchProducts(campaignId: String) = viewModelScope.launch {
        val isFirstPage = pageIndex == 0
        val hasMorePages = state.value.canPaginate
        // Past the first page, a fetch runs only while the last page was non-empty. Otherwise the
        // coroutine ends without calling the use case.
        if (isFirstPage || hasMorePages) {
            fetchProductsCampaignUseCase
                .invoke(campaignId, pageIndex, PAGE_SIZE, null)
                .collect { result ->
                    when (result) {
                        is ProductsCampaignLoaded -> {
                            val newProducts = result.products.map { product ->
                                productToUi.map(product)
                            }
                            // At offset 0 the list is replaced, so a refresh drops old items only
                            // when fresh ones arrive. Example: 20 products at offset 0 give 20
                            // items and offset 20; 5 more give 25 items and offset 25; then 0
                            // products set PAGINATION_EXHAUST and stop paging.
                            val accumulated = if (pageIndex > 0) state.value.products + newProducts
                            else newProducts
                            pageIndex += newProducts.size
                            updateState(
                                state.value.copy(
                                    products = accumulated,
                                    banner = campaignToUi.map(result.campaign),
                                    canPaginate = newProducts.isNotEmpty(),
                                    listState = if (newProducts.isEmpty()) PAGINATION_EXHAUST else IDLE,
                                    error = null
                                )
                            )

                            // Counts the online products in this page only. For example, 20
                            // products with 14 online are tracked as 14 online and 6 offline.
                            val isCompanyOnline = newProducts.count { it.isCompanyOnline }
                            appMetricsTracker.trackEvent(
                                ProductOffersListLoaded(
                                    campaignId = currentCampaignId,
                                    itemsCount = newProducts.size,
                                    isCompanyOfflineCount = newProducts.size - isCompanyOnline,
                                    isCompanyOnlineCount = isCompanyOnline,
                                    totalCount = result.total
                                )
                            )
                        }

                        is Failure -> {
                            // Only a failure with nothing on screen becomes a full error state.
                            // Paging is turned off and the error is tracked.
                            if (state.value.products.isEmpty()) {
                                val error = errorToUi.map(result)

                                updateState(
                                    state.value.copy(
                                        listState = ERROR,
                                        canPaginate = false,
                                        error = error
                                    )
                                )

                                appMetricsTracker.trackEvent(
                                    ProductOffersListErrorShowed(
                                        campaignId = currentCampaignId,
                                        errorMessage = error.message,
                                        errorCode = result.reason.code
                                    )
                                )
                            } else {
                                // With products already shown, the list is kept and no error is
                                // set. NotFoundFailure counts as the end of the list, and any
                                // other failure returns to IDLE with paging still on, so a later
                                // loadNextPage tries the same offset again.
                                val listState = when (result.reason) {
                                    is FetchFailureReason.NotFoundFailure -> PAGINATION_EXHAUST
                                    else -> IDLE
                                }

                                updateState(
                                    state.value.copy(
                                        listState = listState,
                                        canPaginate = listState == IDLE
                                    )
                                )
                            }
                        }
                    }
                }
        }
    }

    fun loadCampaign(id: String, name: String?) {
        currentCampaignId = id

        // The opening is tracked before any fetch starts.
        appMetricsTracker.trackEvent(ProductOffersOpened(id, name))

        updateState(state.value.copy(uriTitle = name))
        // Cancels a fetch still running for an earlier campaign before starting one for this id.
        fetchJob?.cancel()
        fetchJob = fetchProducts(id)

        viewModelScope.launch {
            abTestManager.isTestEnabled("product_list_campaign_ab_test")
        }
    }

    fun loadNextPage() {
        // Ignored while a fetch is running, so the same offset is never requested twice at once.
        if (fetchJob?.isActive == true) return
        updateState(state.value.copy(listState = PAGINATING))
        fetchJob = fetchProducts(currentCampaignId)
    }

    fun onProductClick(index: Int) = viewModelScope.launch {
        // An index outside the list returns without an event, a dialog or tracking.
        val product = state.value.products.getOrNull(index) ?: return@launch

        // Online products open through an event, and offline ones show the NotAvailable warning.
        // The click is tracked in both cases.
        if (product.isCompanyOnline) {
            val target = ProductLauncher.ProductTarget.WithId(
                product.id,
                product.name,
                product.companyUuid,
                product.company
            )

            // Suspends until the screen collects events, so tracking below waits for delivery.
            eventChannel.send(UiEvent.LaunchProductAddition(target))
        } else {
            updateState(
                state.value.copy(
                    dialogState = DialogState.WarningState(ProductOffersState.Dialog.NotAvailable)
                )
            )
        }

        appMetricsTracker.trackEvent(
            ProductOffersListItemClicked(
                campaignId = currentCampaignId,
                itemPosition = index,
                productId = product.id,
                companyId = product.companyUuid,
                isCompanyOnline = product.isCompanyOnline
            )
        )
    }

    fun refresh() {
        // The current products stay visible with REFRESHING, and the reset offset makes the first
        // result replace them.
        fetchJob?.cancel()
        pageIndex = 0
        updateState(state.value.copy(listState = REFRESHING))
        fetchJob = fetchProducts(currentCampaignId)
    }

    fun reset() {
        // Unlike refresh, the state returns to initial first. The list is empty, so a failure now
        // shows the full error state.
        fetchJob?.cancel()
        pageIndex = 0
        updateState(ProductOffersState.getInitial())
        fetchJob = fetchProducts(currentCampaignId)
    }


    override fun onCleared() {
        // Clears the offset and state as the ViewModel is destroyed.
        pageIndex = 0
        updateState(ProductOffersState())
        super.onCleared()
    }

    /**
     * The only place mutableState is written. Each call replaces the whole state, so callers copy
     * from state.value to keep the other fields.
     */
    private fun updateState(state: ProductOffersState) {
        mutableState.value = state
    }

    /**
     * Clears whichever dialog is set, such as the NotAvailable warning raised by onProductClick.
     */
    fun dismissDialog(context: ProductOffersState.Dialog) {
        launch {
            updateState(state.value.copy(dialogState = null))
        }
    }

    private companion object {
        /** Products requested per page; the offset grows by the products received. */
        const val PAGE_SIZE = 20
    }
}
