/*
 * Callbacks for reporting a picked address with its request type and for ending loading.
 */
package addresses

import address.TypeRequest
import br.com.jalvirel.gastro.models.Address
import ui.dialog.MvpView

internal interface AddressPickerView : MvpView {
    fun onAddressSelected(address: Address, type: TypeRequest)
    fun hideLoading()
}
