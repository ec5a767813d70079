/*
 * Drives an address-picking screen by exposing an AddressSelectionState flow for rendering and a
 * stream of one-shot Actions for navigation and permission prompts. start() records an open event,
 * then launches two collectors. One collector maps repository results into the address list or an
 * error. The other maps location-checker statuses into userLocation and caches the latest status
 * in lastLocation, which clickMyLocation later branches on. Every path that picks an address
 * funnels through selectAddress, which persists the address before announcing it. Permission
 * results and dialog callbacks only toggle dialogState or restart the location fetch.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import app.address.AddressInfo
import app.address.AddressSelectionController
import address4.UiAddressSelectionError
import app.address3.AddressSelectionLoaded
import app.address3.AddressSelectionOpened
import app.address3.AddressSelectionSelected
import app.address2.AddressLoadState
import app.address2.UserAddress
import app.analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import br.com.jalvirel.gastro.modules.address.selection.domain.AddressRepository
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState
import com.google.android.libraries.places.api.model.Place
import dispatchers.DispatchersProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import location.LocationStatusChecker
import mapper.Mapper
import permission.LocationPermissions
import permission.Permission
import permission.PermissionCheckResult
import app.transitions.BaseViewModel
import viewmodel.launch

class AddressSelectionViewModel(
    private val fetchUserAddresses: AddressRepository,
    private val fetchUserLocation: LocationStatusChecker,
    private val addressManager: AddressSelectionController,
    private val errorToUi: Mapper<AddressRepository.LoadResult.Failure, UiAddressSelectionError>,
    private val addressToUi: Mapper<UserAddress, UiAddress>,
    private val locationToUi: Mapper<AddressLoadState, UiAddress>,
    private val appMetricsTracker: AnalyticsTracker,
    override val dispatchersProvider: DispatchersProvider
) : BaseViewModel() {

    /**
     * One-shot requests for the UI to act on; they are sent through actionChannel rather than kept
     * in state, so they are not replayed to a new collector.
     */
    sealed class Action {
        object NewAddress : Action()
        object ManualEntry : Action()
        object Search : Action()
        object Login : Action()
        data class AddressSelected(val address: AddressInfo) : Action()
        /**
         * clickMyLocation sends this with showRationaleIfNeeded = true, while dialogConfirm passes
         * goToSettings through from the confirmed dialog.
         */
        data class RequestPermission(
            val permission: Permission = LocationPermissions.locationPermissions,
            val showRationaleIfNeeded: Boolean = false,
            val goToSettings: Boolean = false
        ) : Action()
    }

    /**
     * Starts as Idle, so tapping "my location" before the checker emits anything does nothing.
     */
    private var lastLocation: AddressLoadState = AddressLoadState.Idle

    private val mutableState: MutableStateFlow<AddressSelectionState> =
        MutableStateFlow(AddressSelectionState.loading())

    /**
     * A rendezvous channel: each send suspends its coroutine until the UI collector receives it,
     * and receiveAsFlow hands each action to exactly one collector.
     */
    private val actionChannel = Channel<Action>()
    val actions: Flow<Action> = actionChannel.receiveAsFlow()

    val state: StateFlow<AddressSelectionState> get() = mutableState

    /**
     * Raw list kept in the same order as the mapped UI list, so an index from the UI resolves to
     * the matching UserAddress in clickAddress.
     */
    private var addresses: List<UserAddress> = listOf()

    private fun setState(state: AddressSelectionState) {
        mutableState.value = state
    }

    /**
     * Each call launches a separate collection of the repository flow; the retry branch in
     * clickErrorAction calls this again.
     */
    private fun fetchAddresses() =
        viewModelScope.launch {
            fetchUserAddresses.loadAddresses().collect { result ->
                when (result) {
                    is AddressRepository.LoadResult.AddressesLoaded -> {
                        addresses = result.addresses
                        // copy keeps userLocation and dialogState unchanged and clears any earlier
                        // error, so a successful retry hides the error view.
                        setState(
                            mutableState.value.copy(
                                isLoading = false,
                                addresses = result.addresses.map(addressToUi::map),
                                error = null
                            )
                        )

                        // The count comes from the raw list, for example three saved addresses
                        // yields addressesCount = 3.
                        appMetricsTracker.trackEvent(AddressSelectionLoaded(addressesCount = addresses.size))
                    }

                    is AddressRepository.LoadResult.Failure -> {
                        setState(
                            mutableState.value.copy(isLoading = false, error = errorToUi.map(result))
                        )
                    }
                }
            }
        }

    /**
     * With saveLocation = true, the first Loaded status is selected automatically. start() passes
     * false so the location is only displayed, while the retry, location-enabled and
     * permission-granted paths pass true.
     */
    private fun fetchLocation(saveLocation: Boolean = false) =
        viewModelScope.launch {
            // Resets the location row to its Idle mapping before the checker emits, so a previous
            // location is not shown while waiting.
            setState(
                mutableState.value.copy(userLocation = locationToUi.map(AddressLoadState.Idle))
            )

            fetchUserLocation.checkStatus().collect { locationStatus ->
                setState(
                    mutableState.value.copy(userLocation = locationToUi.map(locationStatus))
                )
                // Cached after the state update so clickMyLocation sees the same status the UI is
                // showing.
                lastLocation = locationStatus
                if (locationStatus is AddressLoadState.Loaded && saveLocation) {
                    selectAddress(locationStatus.address)
                }
            }
        }

    /**
     * Saving happens before the action is sent, so the controller already holds the address when
     * the UI reacts to AddressSelected.
     */
    private suspend fun selectAddress(addressInfo: AddressInfo) {
        addressManager.saveAddress(addressInfo)
        actionChannel.send(Action.AddressSelected(addressInfo))
    }

    fun clickAddress(index: Int) =
        viewModelScope.launch {
            // An out-of-range index, for example 5 on a three-item list, returns without tracking
            // or selecting.
            val address = addresses.getOrElse(index) { null } ?: return@launch

            appMetricsTracker.trackEvent(
                AddressSelectionSelected(address.addressType)
            )

            selectAddress(address)
        }

    fun clickErrorAction() =
        viewModelScope.launch {
            // A null error (no error shown) falls to the else branch and reloads the addresses,
            // the same as any unlisted error type.
            when (state.value.error?.type) {
                AddressRepository.LoadError.NotFoundFailure -> {
                    appMetricsTracker.trackEvent(
                        AddressSelectionSelected(
                            AddressSelectionSelected.AddressOption.NewAddressOption
                        )
                    )
                    actionChannel.send(Action.NewAddress)
                }

                AddressRepository.LoadError.NotLoggedInFailure -> {
                    appMetricsTracker.trackEvent(
                        AddressSelectionSelected(
                            AddressSelectionSelected.AddressOption.LoginOption
                        )
                    )
                    actionChannel.send(Action.Login)
                }

                else -> {
                    fetchAddresses()
                }
            }
        }


    fun clickMyLocation() =
        viewModelScope.launch {
            // Loaded selects the cached address, Empty asks for manual entry, Idle is ignored,
            // Loading asks for the location permission with a rationale, and Failed refetches with
            // auto-select.
            when (lastLocation) {
                is AddressLoadState.Loaded -> {
                    // The explicit casts are needed because lastLocation is a mutable property,
                    // which Kotlin will not smart-cast inside the when.
                    appMetricsTracker.trackEvent(
                        AddressSelectionSelected(
                            addressType = (lastLocation as AddressLoadState.Loaded).address.addressType
                        )
                    )

                    selectAddress((lastLocation as AddressLoadState.Loaded).address)
                }

                AddressLoadState.Empty -> {
                    actionChannel.send(Action.ManualEntry)
                }

                AddressLoadState.Idle -> {
                    return@launch
                }

                is AddressLoadState.Loading -> {
                    actionChannel.send(
                        Action.RequestPermission(
                            showRationaleIfNeeded = true
                        )
                    )
                }

                AddressLoadState.Failed -> {
                    fetchLocation(true)
                }
            }
        }

    fun clickSearch() =
        viewModelScope.launch {
            appMetricsTracker.trackEvent(
                AddressSelectionSelected(
                    AddressSelectionSelected.AddressOption.SearchOption
                )
            )
            actionChannel.send(Action.Search)
        }

    /**
     * Uses the imported viewmodel.launch helper rather than viewModelScope.launch. The dialog is
     * cleared only after the rendezvous send returns, meaning once the UI has taken the action.
     */
    fun dialogConfirm(context: AddressSelectionState.DialogRequest) {
        launch {
            when (context) {
                is AddressSelectionState.DialogRequest.RationalePermissionRequest -> {
                    actionChannel.send(
                        Action.RequestPermission(
                            goToSettings = context.goToSettings
                        )
                    )
                }
            }
            setState(mutableState.value.copy(dialogState = null))
        }
    }

    /**
     * Clears whichever dialog is showing without sending any action.
     */
    fun dialogDismiss(context: AddressSelectionState.DialogRequest) =
        launch {
            setState(mutableState.value.copy(dialogState = null))
        }

    fun start() {
        appMetricsTracker.trackEvent(AddressSelectionOpened)
        fetchAddresses()
        fetchLocation()
    }

    fun onAddressRegisteredResult(registeredAddress: AddressInfo?) =
        viewModelScope.launch {
            registeredAddress?.let {
                selectAddress(it)
            }
        }

    fun onAddressSearchResult(place: Place) =
        viewModelScope.launch {
            // Missing place fields fall back to an empty name and 0.0 for each coordinate, so a
            // place without latLng is saved at 0.0, 0.0.
            val userAddress = UserAddress(
                name = place.name ?: "",
                latitude = place.latLng?.latitude ?: 0.0,
                longitude = place.latLng?.longitude ?: 0.0,
                description = place.address
            )
            selectAddress(userAddress)
        }

    fun onLocationEnabled() =
        viewModelScope.launch {
            setState(
                mutableState.value.copy(userLocation = (locationToUi.map(AddressLoadState.Idle)))
            )

            // The Idle mapping set above stays visible for at least this one second before the
            // auto-selecting fetch starts.
            delay(1.seconds)
            fetchLocation(true)
        }

    fun permissionRequestResult(result: Map<Permission, PermissionCheckResult>) =
        viewModelScope.launch {
            // Only the entry for the location permission set is read; if the map lacks it, nothing
            // changes.
            val permissionResult = result[LocationPermissions.locationPermissions] ?: return@launch
            // A denial that can no longer be prompted shows the rationale dialog with goToSettings
            // = true. A denial that can still be asked again falls through both branches and
            // changes nothing.
            if (!permissionResult.isGranted && permissionResult.shouldNeverAskAgain) {
                setState(
                    mutableState.value.copy(
                        dialogState = DialogState.ConfirmationState(
                            AddressSelectionState.DialogRequest.RationalePermissionRequest(
                                goToSettings = true
                            )
                        )
                    )
                )
            } else if (permissionResult.isGranted) {
                setState(
                    mutableState.value.copy(userLocation = locationToUi.map(AddressLoadState.Idle))
                )
                delay(1.seconds)
                fetchLocation(true)
            }
        }

    fun requestRationale() =
        viewModelScope.launch {
            // Uses the request's default arguments, unlike the permanent-denial dialog built in
            // permissionRequestResult, which sets goToSettings = true.
            setState(
                mutableState.value.copy(
                    dialogState = DialogState.ConfirmationState(
                        AddressSelectionState.DialogRequest.RationalePermissionRequest()
                    )
                )
            )
        }
}
