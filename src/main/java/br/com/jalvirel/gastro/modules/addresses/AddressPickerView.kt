/*
 * View contract for picking an address: it clears or selects one by id and saves a location with
 * optional coordinates and a reference id.
 */
package br.com.jalvirel.gastro.modules.addresses

import ui.dialog.MvpView

interface AddressPickerView : MvpView {
    fun clearSelection()
    fun selectAddress(addressId: Int)
    fun saveLocation(lat: Double? = null, lng: Double? = null, referenceId: String? = "")
}
