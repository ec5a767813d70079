/*
 * Drives the screen for buying one package: the id and an optional canChangePackage flag come from
 * saved state, the package is fetched on resume, mapped to a header and published through
 * uiStateFlow. selectedEvnoVo is the shared state. It is set only by a successful load, and the
 * click handlers do nothing until it exists. Buying either asks the user to log in or collects the
 * purchase flow and folds each emission into the state. The error action picks a retry of the
 * load, a retry of the purchase, or navigation, based on the current error. Analytics calls run in
 * their own coroutines.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.purchase.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics3.AnalyticsTracker
import app.coupon.analytics.EvnoVoEvent
import app.coupon.analytics.EvnoVoPurchaseChangeClicked
import app.coupon.analytics.EvnoVoPurchaseConfirmClicked
import app.coupon.analytics.EvnoVoPurchaseLoaded
import app.coupon.analytics.EvnoVoPurchaseOpened
import app.coupon.purchase.EvnoVoPurchaseRepository
import app.coupon.purchase.EvnoVoRepository
import app.coupon2.EvnoVo
import dispatchers.DispatchersProvider
import mapper.Mapper
import app.transitions.BaseViewModel
import viewmodel.runSafely
import auth.AuthState
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.EvnoVoResult
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.ErrorKind
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.FetchError
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.FetchErrorKind
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.PurchaseError
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.PurchaseResult
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.PurchaseState
import br.com.jalvirel.gastro.modules.coupon.packages.ui.LaunchingUrl
import evnovo.EvnoVoHeader
import evnovo.EvnoVoPurchaseState
import coupon.purchase.EvnoVoPurchaseSelections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.widgets.GeneralError

class EvnoVoPurchaseViewModel(
    private val fetchSingleEvnoVo: EvnoVoRepository,
    private val confirmEvnoVoPurchase: EvnoVoPurchaseRepository,
    private val evnoVoToUiHeader: Mapper<EvnoVo, EvnoVoHeader>,
    private val evnoVoErrorToUi: Mapper<FetchError, GeneralError>,
    private val evnoVoPurchaseErrorToUi: Mapper<PurchaseError, GeneralError>,
    private val userSessionProvider: AuthState,
    private val appMetricsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
    override val dispatchersProvider: DispatchersProvider,
) : BaseViewModel() {
    /**
     * Stays null until a load succeeds. onResume checks it to skip refetching.
     */
    private var selectedEvnoVo: EvnoVo? = null

    /**
     * A missing id becomes an empty string, which is still passed to the fetch.
     */
    private val evnoVoId: String = savedStateHandle["id"] ?: ""

    /**
     * When present, this overrides the package's isListable. If both are null, changing defaults
     * to true. For example, a null flag with isListable = false gives false.
     */
    private val canChangePackage: Boolean? = savedStateHandle["canChangePackage"]
    /**
     * Starts in the loading state, so the screen shows loading before onResume runs.
     */
    private val uiState = MutableStateFlow<EvnoVoPurchaseState>(EvnoVoPurchaseState().startLoading())
    val uiStateFlow: StateFlow<EvnoVoPurchaseState> = uiState

    /**
     * Once a package is cached, a resume only rebuilds the header and makes no fetch. Until a load
     * succeeds, each resume tracks the opened event again and refetches.
     */
    suspend fun onResume() {
        selectedEvnoVo?.let {
            uiState.value = uiState.value.withEvnoVoHeader(
                evnoVoHeader = evnoVoToUiHeader.map(it),
                canChangePackage = canChangePackage ?: it.isListable ?: true
            )
            return
        }
        trackEvent(EvnoVoPurchaseOpened(id = evnoVoId))
        loadEvnoVo()
    }

    /**
     * Resets the one-shot flags after the UI has handled them. It recomputes canChangePackage with
     * the same precedence as a load, which undoes the true set while the purchase flow emits.
     */
    fun clearErrorState() {
        uiState.update {
            it.copy(
                error = null,
                launchingUrl = null,
                isUserLoggingIn = false,
                canChangePackage = canChangePackage ?: selectedEvnoVo?.isListable ?: true,
                isChoosingAnotherPackage = false,
            )
        }
    }

    /**
     * Only raises isChoosingAnotherPackage; choosing the other package is left to whatever
     * observes the state.
     */
    fun onRefreshClick() {
        val evnoVo = selectedEvnoVo ?: return
        trackEvent(EvnoVoPurchaseChangeClicked(evnoVo = evnoVo))
        uiState.update { it.copy(isChoosingAnotherPackage = true) }
    }

    /**
     * If isGuestAllowed returns false, the purchase is not started. isUserLoggingIn is set
     * instead, so the user taps buy again after logging in.
     */
    fun onBuyClick() = viewModelScope.launch {
        val evnoVo = selectedEvnoVo ?: return@launch
        trackEvent(EvnoVoPurchaseConfirmClicked(evnoVo = evnoVo))
        if (!userSessionProvider.isGuestAllowed()) {
            uiState.update { it.copy(isUserLoggingIn = true) }
            return@launch
        }

        confirmPurchase(evnoVo)
    }

    /**
     * Branch order matters. NotFound is checked first, so a not-found error navigates away even if
     * its type is not "loading". A null error falls through to a reload.
     */
    fun onErrorActionClick() = viewModelScope.launch {
        val error = uiState.value.error
        when {
            error?.code == FetchErrorKind.NotFound.value -> navigateToCoupons()

            // Purchase errors carry their ErrorKind as type; fetch errors are typed "loading".
            error != null && error.type != "loading" -> {
                // Retrying the purchase needs a loaded package, so without one the click does
                // nothing.
                val evnoVo = selectedEvnoVo ?: return@launch
                confirmPurchase(evnoVo)
            }

            else -> loadEvnoVo()
        }
    }

    /**
     * A failure leaves selectedEvnoVo unchanged. On success the package is stored before the
     * header is built, so later resumes can reuse it.
     */
    private suspend fun loadEvnoVo() {
        uiState.update { it.startLoading() }
        when (val result = fetchSingleEvnoVo.getEvnoVo(evnoVoId)) {
            is EvnoVoResult.Failure -> {
                uiState.value = uiState.value.withError(
                    error = evnoVoErrorToUi.map(result.error),
                )
            }

            is EvnoVoResult.Success -> {
                selectedEvnoVo = result.evnoVo
                trackEvent(EvnoVoPurchaseLoaded(evnoVo = result.evnoVo))
                uiState.value = uiState.value.withEvnoVoHeader(
                    evnoVoHeader = evnoVoToUiHeader.map(result.evnoVo),
                    canChangePackage = canChangePackage ?: result.evnoVo.isListable ?: true
                )
            }
        }
    }

    /**
     * Navigation is delivered as state. It stays set until clearErrorState clears launchingUrl.
     */
    private fun navigateToCoupons() {
        uiState.update {
            it.copy(
                launchingUrl = LaunchingUrl.NavigationEvent(
                    url = "jalvirel://coupons",
                )
            )
        }
    }

    /**
     * A failure is mapped to a UI error and a success records the purchase id. Both go through
     * update, so other fields are kept.
     */
    private fun applyPurchaseResult(result: PurchaseResult) {
        when (result) {
            is PurchaseResult.Failure -> uiState.update {
                it.withError(
                    error = evnoVoPurchaseErrorToUi.map(
                        from = result.error,
                    )
                )
            }

            is PurchaseResult.Success -> uiState.update {
                it.withPurchaseId(result.evnoVoPurchase.id)
            }
        }
    }

    /**
     * Runs without waiting, so tracking never delays the caller.
     */
    private fun trackEvent(event: EvnoVoEvent) = viewModelScope.launch {
        appMetricsTracker.trackEvent(event)
    }

    private suspend fun confirmPurchase(evnoVo: EvnoVo) = runSafely {
        uiState.update { it.confirmPurchase() }
        val selections = EvnoVoPurchaseSelections(
            evnoVo = evnoVo,
        )
        // Each emission is handled in a new coroutine, so collection is not held up by state
        // updates. Every state other than Finished sets canChangePackage to true.
        confirmEvnoVoPurchase.purchase(selections).collect { state ->
            viewModelScope.launch {
                when (state) {
                    is PurchaseState.Finished -> applyPurchaseResult(state.result)
                    else -> uiState.update { it.copy(canChangePackage = true) }
                }
            }
        }
    }
}
