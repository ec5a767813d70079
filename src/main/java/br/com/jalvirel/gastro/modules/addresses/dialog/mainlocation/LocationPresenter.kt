/*
 * Presenter for the location dialog. It turns taps on GPS, home, work, other and search into
 * routing, and it writes the chosen location to LocationPreferences before navigating back. It
 * builds its own LocationInteractor with itself as the output, so GPS and address-list results
 * return through onAddressSelected, onError and showAddresses. showAddresses fills the cached
 * home/work addresses and flags, and reloadAddresses resets them; the home and work handlers use
 * these to choose between saving, editing the type or opening the list. Activity and permission
 * results are matched against the request codes in the companion object.
 */
package br.com.jalvirel.gastro.modules.addresses.dialog.mainlocation

import app.analytics.HomeAnalytics
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ui.dialog.BasePresenter
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.utils.enums.DMAddressType
import br.com.jalvirel.gastro.utils.extensions.showConfirmDialog
import com.google.android.libraries.places.widget.Autocomplete
import app.address4.AddressRouter
import app.address4.AddressesView
import app.address4.HomeRouter
import app.address4.HomeView
import app.address4.LocationView
import app.address4.AddressOptionListener
import app.address4.HomeFragment2
import app.error.events.ErrorEventListener
import app.auth.support.LocationPreferences
import app.legacy.StringIds
import session.SessionHelper
import app.account.GeocodingService
import app.account.TokenProvider
import app.util.hasValidPosition

class LocationPresenter(
    private val view: LocationView,
    getUserAddressByGpsUseCase: GeocodingService,
    getTokenUseCase: TokenProvider,
    private val sessionHelper: SessionHelper,
    private val logHelper: ErrorEventListener,
    private val remoteEventTracker: HomeAnalytics?
) : BasePresenter(view), AddressOptionListener, AddressesView {
    /**
     * The first saved address whose typeLabel is "HOME" in the last loaded list; null until a list
     * arrives or after a reload.
     */
    private var homeAddress: Address? = null
    /**
     * The first saved address whose typeLabel is "WORK"; set and cleared the same way as
     * homeAddress.
     */
    private var workAddress: Address? = null
    /**
     * True when the list has a next page or contains an "OTHER" address; it sends home/work taps
     * to the type editor.
     */
    private var hasSelectableAddress = false
    /**
     * The cast requires the view to be a HomeFragment2; any other LocationView throws a
     * ClassCastException at construction.
     */
    private var router: AddressRouter? = HomeRouter(view as HomeFragment2, logHelper)
    private var interactor: HomeView? = LocationInteractor(this, getUserAddressByGpsUseCase, getTokenUseCase)
    /**
     * Set only at the end of showAddresses. Until then, home/work taps without a cached address do
     * nothing.
     */
    private var addressesLoaded = false
    /**
     * Remembers the type of the last tap, so that a successful login result opens the address list
     * for that type.
     */
    private var addressType = DMAddressType.other



    /**
     * The loading dialog stays up until onAddressSelected or onError dismisses it.
     */
    private fun requestLocation() {
        view.showLoadingDialog("Aguardando localização...", false)
        interactor?.fetchAddressByGps()
    }

    private fun saveAddress(address: Address) {
        // Before it is overwritten, the location held in the "...2" preferences is copied into the
        // last-location fields when hasValidPosition() is true.
        if (hasValidPosition()) {
            LocationPreferences.lastLocationLatitude = LocationPreferences.locationLatitude2
            LocationPreferences.lastLocationLongitude = LocationPreferences.locationLongitude2
            LocationPreferences.lastLocationName = LocationPreferences.locationName2
            LocationPreferences.lastLocationCity = LocationPreferences.locationCity2
            LocationPreferences.locationState = LocationPreferences.locationState2
        }
        // Defaults for an address without an id, such as a GPS result: id 0, and every text field
        // taken from nearbyLabel.
        LocationPreferences.locationId = 0
        LocationPreferences.locationName = address.nearbyLabel
        LocationPreferences.locationFullName = address.nearbyLabel
        LocationPreferences.locationCity = address.nearbyLabel
        LocationPreferences.locationState = address.nearbyLabel

        // An address with an id replaces the defaults with its own street, full address, city and
        // state.
        address.id?.let {
            LocationPreferences.locationId = it
            LocationPreferences.locationName = address.street
            LocationPreferences.locationFullName = address.getFullAddress()
            LocationPreferences.locationCity = address.city
            LocationPreferences.locationState = address.state
        }
        LocationPreferences.locationType = address.typeLabel
        // Latitude and longitude must be non-null here; `!!` throws otherwise.
        LocationPreferences.locationLatitude = address.latitude!!.toFloat()
        LocationPreferences.locationLongitude = address.longitude!!.toFloat()

        // The analytics label falls back to city and state joined by a comma when formatted is
        // null; for example, city "Recife" and state "PE" give "Recife,PE".
        remoteEventTracker?.trackAddressSelected(
            address.latitude,
            address.longitude,
            address.formatted ?: address.city + "," + address.state
        )
        remoteEventTracker?.trackCitySelected(address.latitude, address.longitude, address.city.orEmpty())
        // Every save ends by leaving the dialog.
        router?.navigateBack()
    }

    /**
     * GPS result path: the loading dialog is dismissed first, then the address is saved and the
     * screen navigates back.
     */
    override fun onAddressSelected(address: Address) {
        view.dismissDialog()
        saveAddress(address)
    }

    /**
     * A logged-out user goes to login, and addressType lets the login result reopen the list for
     * "other".
     */
    override fun onOtherAddressClicked() {
        addressType = DMAddressType.other
        if (sessionHelper.isLoggedIn()) {
            router?.openAddresses(DMAddressType.other)
        } else {
            router?.openLogin()
        }
    }

    /**
     * With permission already granted, the lookup starts at once. Otherwise permission is
     * requested, behind a confirm dialog when a rationale should be shown; a grant then continues
     * in onRequestPermissionsResult.
     */
    override fun onGpsClicked() {
        val fragment = view as HomeFragment2

        val needPermissions =
            fragment.requireContext().getString(StringIds.locationPermissionMessage)
        if (ContextCompat.checkSelfPermission(
                fragment.context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (fragment
                    .shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                val activity = fragment.requireActivity() as AppCompatActivity

                activity.showConfirmDialog(
                    message = needPermissions,
                    positiveButton = StringIds.positiveButtonRes,
                    negativeButton = StringIds.negativeButtonRes,
                    onPositiveClick = {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            PERMISSION_LOCATION_RESULT
                        )
                    }
                )
            } else {
                fragment.requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    PERMISSION_LOCATION_RESULT
                )
            }
        } else {
            requestLocation()
        }
        // Runs in every branch, including before permission has been granted.
        view.onGpsAvailability(true)
    }

    /**
     * Resets the cached state so that taps cannot act on stale addresses before showAddresses runs
     * again.
     */
    override fun reloadAddresses() {
        hasSelectableAddress = false
        addressesLoaded = false
        homeAddress = null
        workAddress = null
        if (sessionHelper.isLoggedIn()) {
            view.setSecondarySubtitle("Carregando...")
            view.setPrimarySubtitle("Carregando...")
            interactor?.fetchHomeAddress()
        } else {
            view.setSecondarySubtitle("Toque para Cadastrar")
            view.setPrimarySubtitle("Toque para Cadastrar")
        }
    }

    /**
     * Checked in order: a cached home address is saved directly; otherwise selectable addresses
     * open the type editor; otherwise a loaded list opens the address list. While loading, a tap
     * does nothing.
     */
    override fun onHomeClicked() {
        addressType = DMAddressType.home
        if (sessionHelper.isLoggedIn()) {
            val addressToSave = homeAddress
            if(addressToSave != null){
                saveAddress(addressToSave)
            }else if (hasSelectableAddress) {
                router?.editAddressType(DMAddressType.home)
            } else if (addressesLoaded) {
                router?.openAddresses(DMAddressType.home)
            }
        } else {
            router?.openLogin()
        }
    }

    /**
     * Same order as onHomeClicked, applied to the work slot.
     */
    override fun onWorkClicked() {
        addressType = DMAddressType.work
        if (sessionHelper.isLoggedIn()) {
            val addressToSave = workAddress
            if(addressToSave != null){
                saveAddress(addressToSave)
            }else if (hasSelectableAddress) {
                router?.editAddressType(DMAddressType.work)
            } else if (addressesLoaded) {
                router?.openAddresses(DMAddressType.work)
            }
        } else {
            router?.openLogin()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            GOOGLE_SEARCH_ADDRESS -> {
                // Logs the Autocomplete status for any result, including a cancelled one.
                Log.e("places", data?.let { Autocomplete.getStatusFromIntent(it) }.toString())
                if (resultCode == Activity.RESULT_OK) {
                    // RESULT_OK is taken to imply non-null data; `!!` throws otherwise.
                    val place = Autocomplete.getPlaceFromIntent(data!!)

                    // The same backup as in saveAddress, except that the state is neither copied
                    // nor replaced here.
                    if (hasValidPosition()) {
                        LocationPreferences.lastLocationLatitude =
                            LocationPreferences.locationLatitude2
                        LocationPreferences.lastLocationLongitude =
                            LocationPreferences.locationLongitude2
                        LocationPreferences.lastLocationName =
                            LocationPreferences.locationName2
                        LocationPreferences.lastLocationCity =
                            LocationPreferences.locationCity2
                    }
                    LocationPreferences.locationId = 0
                    // The place must have a latLng; the place's address text is stored as the
                    // city.
                    LocationPreferences.locationLatitude = place.latLng?.latitude!!.toFloat()
                    LocationPreferences.locationLongitude = place.latLng?.longitude!!.toFloat()
                    LocationPreferences.locationName = place.name
                    LocationPreferences.locationCity = place.address
                    remoteEventTracker?.trackAddressSelected(place.latLng?.latitude, place.latLng?.longitude, place.address)
                    remoteEventTracker?.trackCitySelected(place.latLng?.latitude, place.latLng?.longitude, place.name)
                    router?.navigateBack()
                }
            }

            SET_LOCATION -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing "ADDRESS" extra is ignored without any feedback.
                    val addressDM =
                        data?.getParcelableExtra<Address>("ADDRESS")
                    if (addressDM != null) {
                        saveAddress(addressDM)
                    }
                }
            }

            REQUEST_LOGIN -> {
                if (resultCode == Activity.RESULT_OK) {
                    Log.d("USER_LOGGED", "USUARIO LOGADO")
                    // After login, opens the list for the type of the tap that led to login.
                    router?.openAddresses(addressType)
                }
            }
        }
    }

    /**
     * Closes the loading dialog before the error is passed to the listener.
     */
    override fun onError(error: Throwable) {
        view.dismissDialog()
        logHelper.onError(error)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked, because exactly one permission is requested.
        when (requestCode) {
            PERMISSION_LOCATION_RESULT -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    (view as HomeFragment2).activity?.runOnUiThread { requestLocation() }
                }
            }
        }
    }

    /**
     * Builds the home/work subtitles and the flags. Example: hasNextPage is false and the list has
     * only a HOME address with line "Rua A, 1". Home then shows "Rua A, 1", work shows "Toque para
     * Cadastrar", and hasSelectableAddress stays false.
     */
    override fun showAddresses(addresses: List<Address>?, hasNextPage: Boolean) {
        Log.d("LOGGLINK", hasNextPage.toString())
        var fullOtherAddressToShow = ""
        var fullHomeAddressToShow = ""
        var fullWorkAddressToShow = ""
        // A next page means more addresses exist than were returned, so every slot prompts for
        // selection.
        if (hasNextPage) {
            hasSelectableAddress = true
            fullOtherAddressToShow = "Toque para Selecionar"
            fullHomeAddressToShow = "Toque para Selecionar"
            fullWorkAddressToShow = "Toque para Selecionar"
        } else {
            fullOtherAddressToShow = "Toque para Cadastrar"
            fullHomeAddressToShow = "Toque para Cadastrar"
            fullWorkAddressToShow = "Toque para Cadastrar"
        }

        addresses?.let {
            // An "OTHER" address switches the work prompt to selection too; a WORK address found
            // later overwrites it.
            it.find { address -> address.typeLabel == "OTHER" }?.run {
                hasSelectableAddress = true
                fullOtherAddressToShow = "Toque para Selecionar"
                fullWorkAddressToShow = "Toque para Selecionar"
            }

            // find takes the first match, so any later duplicates of a type are ignored.
            it.find { address -> address.typeLabel == "HOME" }?.run {
                homeAddress = this
                fullHomeAddressToShow = this.addressLine
            } ?: run {
                fullHomeAddressToShow = fullOtherAddressToShow
            }

            it.find { address -> address.typeLabel == "WORK" }?.run {
                workAddress = this
                fullWorkAddressToShow = this.addressLine
            }
        }
        // Home text goes to the secondary subtitle and work text to the primary one; the "other"
        // text is not shown directly.
        view.setSecondarySubtitle(fullHomeAddressToShow)
        view.setPrimarySubtitle(fullWorkAddressToShow)
        // Set last, so the tap handlers see a fully updated cache.
        addressesLoaded = true
    }

    override fun onSearchClicked() {
        // Turns off the GPS state in the view before the router's onDetached call.
        view.onGpsAvailability(false)
        router?.onDetached()
    }

    /**
     * Request codes for matching results in onActivityResult and onRequestPermissionsResult; they
     * must stay distinct.
     */
    companion object {
        private const val GOOGLE_SEARCH_ADDRESS = 9002
        private const val REQUEST_LOGIN = 6001
        private const val SET_LOCATION = 9004
        private const val PERMISSION_LOCATION_RESULT = 8001
    }
}
