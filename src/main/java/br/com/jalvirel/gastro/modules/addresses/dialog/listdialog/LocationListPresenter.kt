/*
 * A presenter that creates a LocationListInteractor with itself as output and an AddressTypeRouter
 * built from the view, so the view must be an AddressListFragment or the cast in init throws.
 * onNewIntent shows loading and fetches. onAddressesLoaded turns each address into a display line
 * and passes it to the view. Changing an address's type first asks for confirmation in a dialog,
 * then calls the interactor, and its result sends the router back to the parent. addressType must
 * be set before a 9004 result arrives.
 */
package br.com.jalvirel.gastro.modules.addresses.dialog.listdialog

import app.account.TokenProvider
import address.TypeRequest
import addresses.AddressListFragment
import addresses.AddressTypeRouter
import addresses.AddressTypeSelector
import addresses.AddressesCallback
import addresses.AddressesInteractor
import addresses.AddressListView
import android.app.Activity
import android.content.Intent
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.utils.enums.DMAddressType
import ui.dialog.BasePresenter
import ui.dialog.BaseView

internal class LocationListPresenter(view: AddressListView, getTokenUseCase : TokenProvider) : BasePresenter(view), BaseView,
    AddressesCallback {

    private var interactor: AddressesInteractor? = null
    private var addressLoader: AddressTypeSelector?  = null
    private var view: AddressListView

    init {
        this.view = view
        this.addressLoader = AddressTypeRouter(view as AddressListFragment)
        this.interactor = LocationListInteractor(this, getTokenUseCase)
    }

    override fun onNewIntent(intent: Intent?) {
        view.showLoading()
        interactor?.fetchAddress()
    }

    fun openAddressSearch(addressType: DMAddressType) {
        addressLoader?.openAddressSearch(addressType)
    }

    fun reloadAddresses() {
        addressLoader?.goBackToParent()

    }

    fun getView() = view

    var addressType: DMAddressType? = null

    fun updateAddressType(address: Address, type: DMAddressType) {
        // The title is built by string concatenation, so a null field shows as "null", as in "Rua
        // A, 10, Centro, null".
        view.showTextDialog(
            title = address.street + ", " + address.number + ", " + address.district + ", " + address.city,
            message = "Deseja definir este endereço como ${type.label}?",
            positiveButtonText = null,
            negativeButtonText = null,
            cancelable = true,
            callback = { which ->
                // -1 means the user confirmed
                if (which == -1) {
                    view.dismissDialog()
                    // The dialog is dismissed before the request starts, and the enum's code is
                    // wrapped in a TypeRequest.
                    interactor?.updateAddressType(address, TypeRequest(type.code))
                }
            }
        )
    }

    /**
     * This runs both when the type update succeeds and when it fails (address is null then);
     * either way the dialog closes and the router returns to the parent.
     */
    override fun onAddressDeleted(address: Address?) {
        view.dismissDialog()
        addressLoader?.goBackToParent()
    }

    fun getInteractor() = interactor

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 9004 with RESULT_OK is handled, and every other result is ignored. A
        // parcelable "ADDRESS" extra starts the confirmation flow; without one, the router goes
        // back to the parent.
        if (requestCode == 9004 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<Address>("ADDRESS")?.let { address ->
                updateAddressType(address, addressType!!)
                return
            }
            addressLoader?.goBackToParent()
        }
    }



    override fun onAddressesLoaded(addresses: List<Address>?) {
        view.hideLoading()
        var addressTexts = arrayListOf<String>()
        addresses?.forEach {
            var text = it.street + ", " + it.number + ", " + it.district + ", " + it.city
            addressTexts.add(text)
        }

        System.out.print(addressTexts.toString())

        // When the fetch failed, addresses is null: loading is hidden and the view receives
        // nothing. An empty list is still passed on.
        if (addresses != null) {
            view.showAddresses(addressTexts, addresses!!)
        }
    }
}
