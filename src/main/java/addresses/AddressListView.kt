/*
 * Lets the presenter toggle the loading state and deliver address names together with their
 * models.
 */
package addresses

import br.com.jalvirel.gastro.models.Address
import ui.dialog.DialogView

internal interface AddressListView : DialogView {
    fun showLoading()
    fun showAddresses(listAddress: ArrayList<String>, addresses: List<Address>)
    fun hideLoading()
}
