/*
 * Shows an address picker as an expanded bottom sheet whose Compose content renders the view
 * model's state and forwards every click to it. The view model answers with one-off actions, and
 * the fragment carries each out: it dismisses, routes to login, registers a new address, opens
 * Places Autocomplete limited to Brazil, requests location permission or checks the device
 * location settings. Results from those outside screens come back through activity result
 * launchers and are fed to the view model. The public dependencies field must be assigned before
 * onCreate, which builds the permission manager and router from it.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.result.launch
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.address.AddressSelectionController
import app.address.AddressSelectionDelegate
import app.address.AppEnvironment
import app.theme.darkColorsPreset
import app.theme.darkColors
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import permission.PermissionManager

class AddressSelectionBottomSheetDialogFragment : BaseAddressSelectionBottomSheetDialogFragment() {

    lateinit var dependenciesFactory: AddressSelectionController
    /**
     * Must be set before onCreate runs, because onCreate and onCreateView read it, and reading a
     * lateinit before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dependencies: AppEnvironment

    private val viewModel by viewModels<AddressSelectionViewModel>()
    private lateinit var router: AddressSelectionDelegate
    private lateinit var permissionManager: PermissionManager
    /**
     * Registered in onCreate rather than at declaration because its contract is router.result, and
     * router only exists once dependencies has produced it; onCreate still comes before STARTED,
     * as registration requires.
     */
    private lateinit var registerAddressLauncher: ActivityResultLauncher<Unit>

    /**
     * Registered during construction, which fragments allow; the chosen place comes back through
     * onAddressSearchResult.
     */
    private val placeAutocompleteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { onAddressSearchResult(it) }
    /**
     * Receives the outcome of the location resolution dialog started by enableLocation on Android
     * 12 and above.
     */
    private val locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(StartIntentSenderForResult()) { onLocationSettingsResult(it) }


    /**
     * The sheet starts fully expanded instead of at peek height, and hideable lets the user drag
     * it away to dismiss it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isHideable = true
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission manager and router are built before the launcher registration below,
        // since that registration uses router.result as its contract.
        permissionManager = dependencies.locationSource.createPermissionManager(this)
        router = dependencies.navigator.createDelegate(this)
        registerAddressLauncher = registerForActivityResult(
            router.result,
            viewModel::onAddressRegisteredResult
        )
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Each emission of the view model's state recomposes the sheet.
                val state by viewModel.state.collectAsState()
                DMTheme(
                    colors = if (dependencies.isLoggedIn) { darkColorsPreset() } else { darkColors() },
                ) {
                    Surface(
                        modifier = Modifier.fillMaxWidth(0.95f),
                        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
                    ) {
                        AddressSelection(
                            modifier = Modifier.fillMaxSize(),
                            state = state,
                            onCurrentAddressClick = { viewModel.clickMyLocation() },
                            onBackClick = { viewModel.clickSearch() },
                            onIndexChanged = { viewModel.clickAddress(it) },
                            onRetryClick = { viewModel.clickErrorAction() },
                            onDialogDismiss = { viewModel.dialogDismiss(it) },
                            onItemClick = { viewModel.dialogConfirm(it) }
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both jobs are cancelled when the view drops below STARTED and relaunched on return,
            // so start runs again on every restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.start()
                }
                // Events are collected in a separate child job so a suspending start cannot hold
                // back action handling.
                launch {
                    collectEvents()
                }
            }
        }
    }

    /**
     * Actions are handled one at a time, and permission requests suspend inside collect, so later
     * actions wait until the user answers the prompt.
     */
    private suspend fun collectEvents() {
        viewModel.actions.collect { event ->
            when (event) {
                is AddressSelectionViewModel.Action.AddressSelected -> dismiss()
                // Runs in the fragment's scope, not the view's, so the settings check neither
                // blocks collection nor is cancelled when the view drops below STARTED.
                AddressSelectionViewModel.Action.ManualEntry -> lifecycleScope.launch { enableLocation() }
                AddressSelectionViewModel.Action.Login -> {
                    (requireActivity() as? AppCompatActivity)?.let { router.show(it) }
                    dismiss()
                }

                // Registration is launched only when the host is an AppCompatActivity; otherwise
                // the action is ignored.
                AddressSelectionViewModel.Action.NewAddress -> (requireActivity() as? AppCompatActivity)?.let {
                    registerAddressLauncher.launch()
                }

                AddressSelectionViewModel.Action.Search -> launchPlaceAutocomplete()
                is AddressSelectionViewModel.Action.RequestPermission -> when {
                    event.showRationaleIfNeeded && permissionManager.hasPermission(event.permission) -> {
                        viewModel.onLocationEnabled()
                    }

                    !event.showRationaleIfNeeded -> {
                        viewModel.permissionRequestResult(permissionManager.requestPermissions(arrayOf(event.permission)))
                    }

                    else -> {
                        viewModel.permissionRequestResult(permissionManager.requestPermissionsWithRationale(arrayOf(event.permission)))
                    }
                }
            }
        }
    }

    private suspend fun enableLocation() {
        // Describes a high-accuracy request at one-second intervals and 200 ms at fastest, used
        // only to ask whether current settings would satisfy it.
        val locationRequest = LocationRequest()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(1000L)
            .setFastestInterval(200L)

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        try {
            val settingsClient = LocationServices.getSettingsClient(requireContext())
            val task = settingsClient.checkLocationSettings(builder.build()).await()

            // A successful check whose states are missing or not usable sends nothing to the view
            // model.
            if (task.locationSettingsStates?.isLocationUsable == true) {
                viewModel.onLocationEnabled()
            }
        } catch (exception: ApiException) {
            Log.w("LOCATION", "Fail to enable location services api", exception)
            // Only RESOLUTION_REQUIRED gets further handling; any other status code is just
            // logged.
            when ((exception).statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        // Below Android 12 the system location settings are opened instead of the resolution.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // The outcome returns through locationSettingsLauncher to
                            // onLocationSettingsResult.
                            exception.status.startResolutionForResult(locationSettingsLauncher)
                        } else {
                            openLocationSettings()
                        }
                    } catch (exception: Throwable) {
                        // If the resolution cannot be started, the user is sent to the system
                        // settings screen instead.
                        Log.w("LOCATION", "Fail to enable location through resolution", exception)
                        openLocationSettings()
                    }
                }
            }
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the catch-all Throwable
            // handler below.
            throw exception
        } catch (exception: Throwable) {
            Log.w("LOCATION", "Fail to enable location services", exception)
            openLocationSettings()
        }
    }

    /**
     * Opens the system location source screen only if some activity resolves that intent, and does
     * nothing otherwise. No result is read from that screen.
     */
    private fun openLocationSettings() {
        val pm = requireContext().packageManager
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).takeIf { pm.resolveActivity(it, 0) != null }
            ?.let {
                startActivity(it)
            }
    }

    /**
     * Only RESULT_OK reports location as enabled; a declined or cancelled dialog is logged and the
     * view model is not told.
     */
    private fun onLocationSettingsResult(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                viewModel.onLocationEnabled()
            }
            else -> {
                Log.w("LOCATION", "onResult fail to enable location")
            }
        }
    }

    private fun launchPlaceAutocomplete() {
        try {
            // Only id, name, address and coordinates are requested, so the returned Place carries
            // just those fields.
            val fields = listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG
            )

            val intent =
                Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                    .setCountry("BR")
                    .build(requireContext())

            placeAutocompleteLauncher.launch(intent, ActivityOptionsCompat.makeBasic())
        } catch (e: GooglePlayServicesRepairableException) {
            // Google Play Services is either not installed or not up to date.
            Log.e(
                "New address selection", "Launch Place Autocomplete failed!{" +
                        e.connectionStatusCode + ":" + e.localizedMessage, e
            )
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.e(
                "New address selection", "Launch Place Autocomplete failed!{" +
                        e.errorCode + ":" + e.localizedMessage, e
            )
        } catch (e: Exception) {
            // Any other launch failure is logged as a warning, and no search takes place.
            Log.w("New address selection", e)
        }
    }

    private fun onAddressSearchResult(activityResult: ActivityResult) {
        // The status is read only for logging and is null when the result has no data intent.
        val status = activityResult.data?.let { Autocomplete.getStatusFromIntent(it) }
        Log.e("places", status.toString())
        // Only RESULT_OK is acted on; cancelled or errored searches leave the view model
        // untouched.
        when (activityResult.resultCode) {
            RESULT_OK -> {
                // On RESULT_OK the data intent and the place are asserted non-null before the
                // place is handed to the view model.
                val place = Autocomplete.getPlaceFromIntent(activityResult.data!!)
                viewModel.onAddressSearchResult(place = place!!)
            }
        }
    }
}
