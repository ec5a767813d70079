/*
 * Coordinates the address list screen: it asks the interactor for data, turns the interactor's
 * callbacks into view updates and hands navigation to the router. onStart triggers the first load.
 * List, delete and geocoding results come back through the AddressListCallback methods on the main
 * thread. The flags set in onNewIntent decide whether a chosen address is returned to the calling
 * activity or opened in the register screen. onDestroy detaches and nulls the interactor and
 * router, so later interactor and router calls are skipped.
 */
package br.com.jalvirel.gastro.modules.addresses

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.account.GeocodingService
import app.account.TokenProvider
import app.auth.support.ErrorMessageResolver
import app.error.events.ErrorEventListener
import app.legacy.StringIds
import app.logging.AppLogger
import br.com.jalvirel.gastro.domain.model.Address
import br.com.jalvirel.gastro.utils.extensions.showConfirmDialog
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import ui.dialog.BasePresenter

class AddressesPresenter(
    private val view: AddressSearchView,
    getUserAddressByGpsUseCase: GeocodingService,
    tokenUseCase: TokenProvider,
    private val logHelper: ErrorEventListener
) : BasePresenter(view), AddressListView, AddressListCallback {

    /**
     * Created with this presenter as its output, so interactor results come back through the
     * callback methods below.
     */
    private var interactor: AddressPickerView? =
        AddressesInteractor(this, getUserAddressByGpsUseCase)
    /**
     * Gets the activity only when the view is an AddressesActivity; otherwise the router holds
     * null.
     */
    private var router: AddressFormView? = AddressesRouter((view as? AddressesActivity), logHelper)

    override var callback: (() -> Unit)? = null
        private set
    /**
     * True once onNewIntent sees a calling activity; then showAddressDetails returns the address
     * as the activity result instead of opening the register screen.
     */
    private var isCalledFromResult = false
    /**
     * Set only when the intent carried OPEN_REGISTER; onResultReceived needs it before returning
     * an ADDRESS extra to the caller.
     */
    private var OpenRegister = false
    private val appLogE = AppLogger(this)
    /**
     * Last list from onAddressesResult (null after a failure), used by onAddressPositionChanged to
     * resolve an address by position.
     */
    private var lastAddresses: List<Address?>? = null

    companion object {}

    override fun onError(error: Throwable?) {
        view.setProgressVisible(false)
        // A null error means the deletion succeeded; on failure the message is shown and the list
        // is reloaded so the view matches the server again.
        if (error != null) {
            val msg = ErrorMessageResolver.resolveMessage(
                error,
                view.hostContextOrNull(),
                StringIds.deleteAddressError
            )
            view.showMessage(msg)
            loadAddresses()
        } else {
            view.showMessageResId(StringIds.addressDeleted)
            hideLoading()
        }
    }

    override fun onAddressesResult(addresses: List<Address?>?, success: Boolean, error: Throwable?) {
        lastAddresses = addresses
        view.setProgressVisible(false)
        if (success) {
            if (addresses != null) {
                view.showSuggestions(addresses)
                // An empty list is still passed to showSuggestions and then also triggers the
                // empty state.
                if (addresses.isEmpty()) {
                    view.showEmptyState()
                }
            }
        } else {
            // With no error attached, the message passed is null.
            view.showMessage(
                error?.let {
                    ErrorMessageResolver.resolveMessage(
                        it,
                        view.hostContextOrNull(),
                        StringIds.fetchAddressesError
                    )
                }
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super<BasePresenter>.onNewIntent(intent)

        // The view must be an AddressesActivity here or the cast throws; the flags are only set
        // when the screen was started for a result.
        if ((view as AddressesActivity).callingActivity != null) {
            isCalledFromResult = true

            if (intent != null && intent.getBooleanExtra("OPEN_REGISTER", false)) {
                this.OpenRegister = true
                val origin = intent.getStringExtra("origin") ?: "Unknown"
                openNewAddressScreen(origin)
            }
        }
    }

    private fun loadAddresses() {
        view.setProgressVisible(true)
        interactor?.clearSelection()
    }

    override fun showAddressDetails(address: Address?) {
        if (address != null) {
            val modelAddress =
                br.com.jalvirel.gastro.models.Address(address)
            // Started for a result: finish with the address; otherwise open the register screen
            // with it.
            if (isCalledFromResult) {
                router?.onAddressSaved(modelAddress)
            } else {
                router?.onAddressSubmitted(modelAddress)
            }
        }
    }

    /**
     * Shows the progress indicator and refetches; onAddressesResult or onEmpty hides it again.
     */
    override fun hideLoading() {
        view.setProgressVisible(true)
        interactor?.clearSelection()
    }

    override fun onEmpty() {
        view.setProgressVisible(false)
        view.clearSuggestions()
    }

    override fun onAddressPositionChanged(address: Address?, position: Int?) {
        // Falls back to the cached list by index: with no address and position 2, the third cached
        // entry is used; a null position becomes -1, which getOrNull turns into null, so nothing
        // is updated.
        val resolved = address ?: lastAddresses?.getOrNull(position ?: -1)
        if (resolved != null) {
            view.updateAddressAt(resolved, position)
        }
    }

    override fun openAddressForm(origin: String?) {
        try {
            router?.onCancelForm(origin)
        } catch (e: GooglePlayServicesRepairableException) {
            logHelper.onError(e)
            view.showMessage("Não foi possível iniciar os serviços de pesquisa de endereço.")
        } catch (e: GooglePlayServicesNotAvailableException) {
            logHelper.onError(e)
            view.showMessage("Não foi possível iniciar os serviços de pesquisa de endereço.")
        }
    }

    override fun onAddressUpdateResult(address: Address?, error: Throwable?, origin: String?) {
        // Dismisses the dialog shown by openAddressSearch; a found address opens the search screen
        // prefilled with it, an error shows a GPS message, and if both are null nothing more
        // happens.
        view.dismissDialog()
        if (address != null) {
            router?.onSaveAddress(address, origin)
        } else if (error != null) {
            view.showMessage("Não foi possível obter sua localização por GPS.")
        }
    }

    override fun onResultReceived(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        origin: String?
    ) {
        // Result of the place autocomplete screen
        if (requestCode == 9002) {
            // 9002 is the request code the router uses for the autocomplete overlay; data is
            // assumed non-null for both handled result codes, and any other result code is
            // ignored.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val place = Autocomplete.getPlaceFromIntent(data!!)
                    val lat = place.latLng?.latitude
                    val lng = place.latLng?.longitude
                    // Coordinates may be null when the place has no LatLng; they go to reverse
                    // geocoding with the screen origin as reference.
                    interactor?.saveLocation(lat, lng, origin)
                }

                AutocompleteActivity.RESULT_ERROR -> {
                    val status = Autocomplete.getStatusFromIntent(data!!)
                    logHelper.onError(Throwable(status.statusMessage))
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Any other request that returns OK refreshes the list first.
            hideLoading()

            // The new address is passed back to the caller only if this screen was opened to
            // register one.
            if (OpenRegister && data != null && data.hasExtra("ADDRESS")) {
                val newAddress =
                    data.getParcelableExtra<br.com.jalvirel.gastro.models.Address>("ADDRESS")
                if (newAddress != null) {
                    router?.onAddressSaved(newAddress)
                }
            }
        }
    }

    override fun onDestroy() {
        // Detach before dropping the reference so pending requests are cancelled and cannot call
        // back into a destroyed view.
        interactor?.detach()
        interactor = null
        router?.onReady()
        router = null
        callback = null
    }

    override fun onStart() {
        loadAddresses()
    }

    override fun onAddressSelected(address: Address?) {
        router?.onAddressSaved(
            address?.let { br.com.jalvirel.gastro.models.Address(it) }
        )
    }

    override fun onAddressDeleted(deletedItem: Address?) {
        view.setProgressVisible(true)
        // A null item or id sends no request and leaves the progress indicator on; the id is
        // converted with toInt before deletion.
        deletedItem?.id?.toInt()?.let { interactor?.selectAddress(it) }
    }

    override fun openNewAddressScreen(origin: String?) {
        router?.onSaveAddress(origin = origin)
    }

    override fun openAddressSearch(origin: String?) {
        // Requires the view to be an AddressesActivity with a non-null host context.
        val activity = view as AddressesActivity
        val context = activity.hostContextOrNull()!!
        val permission = Manifest.permission.ACCESS_FINE_LOCATION

        fun requestPermission() {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), 8001)
        }

        // Without fine-location permission it requests it, first showing an explanatory dialog
        // when the system recommends one; only when granted does it show the waiting dialog and
        // start geocoding, whose result arrives in onAddressUpdateResult.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                activity.showConfirmDialog(
                    titleRes = StringIds.locationPermissionTitle,
                    messageRes = StringIds.locationPermissionMessage,
                    positiveButton = StringIds.locationPermissionButton,
                    onPositiveClick = { requestPermission() }
                )
            } else {
                requestPermission()
            }
        } else {
            view.showLoadingDialog("Aguardando localização...", false)
            interactor?.saveLocation(referenceId = origin)
        }
    }

}
