/*
 * View contract for an address list screen built on BaseView: it hides loading, opens the form,
 * new-address and search screens keyed by an origin string, forwards activity results, and updates
 * the list on selection, position change, details and deletion.
 */
package br.com.jalvirel.gastro.modules.addresses

import android.content.Intent
import br.com.jalvirel.gastro.domain.model.Address
import ui.dialog.BaseView

interface AddressListView : BaseView {
    fun hideLoading()
    fun openAddressForm(origin: String?)
    fun onAddressSelected(address: Address?)
    fun openNewAddressScreen(origin: String?)
    fun openAddressSearch(origin: String?)
    fun onResultReceived(requestCode: Int, resultCode: Int, data: Intent?, origin: String?)
    fun onAddressPositionChanged(address: Address?, position: Int?)
    fun showAddressDetails(address: Address?)
    fun onAddressDeleted(deletedItem: Address?)

    /**
     * The callback that the caller invokes on dismissal; null once the presenter is destroyed.
     */
    val callback: (() -> Unit)?

}
