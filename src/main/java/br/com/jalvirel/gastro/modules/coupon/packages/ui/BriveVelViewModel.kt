/*
 * Drives a package-selection screen. It loads a list of EvnoVo through the CouponLoader, maps each
 * one to a UI item, and publishes loading, content or error snapshots through one StateFlow.
 * load() re-renders the cached list when it is non-empty and fetches only otherwise, while retry()
 * and onErrorAction() run the fetch again in the view model's scope. The click, help and
 * navigation handlers only write one-shot fields (selected package id, launching URL) into the
 * state, and clearError() resets those fields after the screen acts on them. Each analytics event
 * is sent from its own launched coroutine.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import app.analytics3.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.jalvirel.gastro.modules.coupon.domain.BriveVelResult
import br.com.jalvirel.gastro.modules.coupon.domain.ErrorCode
import br.com.jalvirel.gastro.modules.coupon.domain.FetchBriveVelError
import checkout.CouponLoader
import brivevel.ClickOrigin
import brivevel.BriveVelItemClicked
import brivevel.BriveVelEvent
import brivevel.BriveVelLoaded
import brivevel.BriveVelOpened
import brivevel.BriveVelTermsClicked
import app.coupon2.EvnoVo
import coupon4.EvnoVoItem
import ui.widgets.GeneralError as GeneralErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.Mapper
import app.coupon.packages.BriveVelConfigProvider
import app.coupon.packages.BriveVelScreenConfig

class BriveVelViewModel(
    private val fetchBriveVel: CouponLoader,
    private val evnoVoItemToUi: Mapper<EvnoVo, EvnoVoItem>,
    private val evnoVoErrorToUi: Mapper<FetchBriveVelError, GeneralErrorModel>,
    private val briveVelScreenConfigProvider: BriveVelConfigProvider,
    private val appMetricsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once at construction from the saved arguments. It may be null and is passed unchanged
     * to the opened event.
     */
    private val origin = savedStateHandle.get<String>("origin")
    /**
     * Lazy, so the provider is asked only on first use. After that, every title, subtitle and
     * terms URL comes from this one loaded config.
     */
    private val screenConfig: BriveVelScreenConfig by lazy {
        briveVelScreenConfigProvider.loadConfig()
    }
    /**
     * Holds the last successful fetch. load() renders it instead of fetching again, and
     * onPackageClick() resolves indexes against it. A failed fetch leaves it unchanged.
     */
    private var briveVel: List<EvnoVo> = emptyList()
    private val mutableState = MutableStateFlow(BriveVelState.createLoadingState())

    val state: StateFlow<BriveVelState> = mutableState

    private fun renderPackages(briveVel: List<EvnoVo>) {
        trackEvent(BriveVelLoaded(briveVel.size))

        // The terms link is visible only when the config has a URL.
        mutableState.update {
            it.reset(
                title = screenConfig.title,
                subtitle = screenConfig.subtitle,
                packages = briveVel.map {
                    evnoVoItemToUi.map(it)
                },
                isTermsAndConditionsVisible = screenConfig.termsAndConditionsUrl != null,
            )
        }
    }

    private suspend fun loadBriveVel() {
        // Shows the loading skeleton with the configured header before the suspending fetch, so
        // the header stays on screen while waiting.
        mutableState.update {
            BriveVelState.createLoadingState(
                title = screenConfig.title,
                subtitle = screenConfig.subtitle,
            )
        }

        when (val result = fetchBriveVel.loadCoupon()) {
            is BriveVelResult.Failure -> {
                mutableState.update {
                    // Builds a fresh state that holds only the mapped error, so the header and
                    // packages from before are dropped.
                    BriveVelState(
                        error = evnoVoErrorToUi.map(result.error)
                    )
                }
            }

            is BriveVelResult.Success -> {
                // Cached before rendering, so later load() calls and clicks see the same list.
                briveVel = result.briveVel
                renderPackages(result.briveVel)
            }
        }
    }

    private fun navigateToCoupons() {
        mutableState.update {
            it.copy(
                launchingUrl = LaunchingUrl.NavigationEvent("exampleapp://coupons")
            )
        }
    }

    private fun trackEvent(event: BriveVelEvent) =
        viewModelScope.launch {
            appMetricsTracker.trackEvent(event)
        }

    fun onPackageClick(index: Int, origin: ClickOrigin) {
        // An out-of-range index, or any click before a successful load, is ignored: no event is
        // sent and the state does not change.
        val pack = briveVel.getOrNull(index) ?: return
        trackEvent(BriveVelItemClicked(index, pack, origin))

        mutableState.update {
            it.copy(selectedPackageId = pack.id)
        }
    }

    // An empty result sends the user back to the coupons screen; any other error retries the load.
    fun onErrorAction() {
        // error is null outside the failure state, so this comparison is false there and the call
        // falls through to retry().
        if(mutableState.value.error?.code == ErrorCode.Empty.value) {
            navigateToCoupons()
        } else {
            retry()
        }
    }

    suspend fun load() {
        trackEvent(BriveVelOpened(origin))

        // Example: returning to the screen after a fetch of 3 packages re-renders those 3 and
        // sends a loaded event with size 3, with no new fetch.
        return if (briveVel.isNotEmpty()) {
            renderPackages(briveVel)
        } else {
            loadBriveVel()
        }
    }

    /**
     * Clears the one-shot selection and launch fields after the screen has acted on them. Any
     * error in the state is kept.
     */
    fun clearError() {
        mutableState.update {
            it.copy(
                selectedPackageId = null,
                launchingUrl = null,
            )
        }
    }

    fun retry() =
        viewModelScope.launch {
            loadBriveVel()
        }

    fun openHelp() {
        // Without a configured URL no tab is opened, but the terms-click event is still tracked.
        screenConfig.termsAndConditionsUrl?.let { url ->
            mutableState.update { it.copy(launchingUrl = LaunchingUrl.CustomTab(url = url)) }
        }
        trackEvent(BriveVelTermsClicked)
    }
}
