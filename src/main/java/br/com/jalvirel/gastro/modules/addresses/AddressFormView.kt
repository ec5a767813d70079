/*
 * Callbacks for an address form: two report saved or submitted model addresses, one saves a domain
 * Address with an origin, and one cancels the form.
 */
package br.com.jalvirel.gastro.modules.addresses

import br.com.jalvirel.gastro.domain.model.Address
import ui.dialog.ScreenLifecycleListener

interface AddressFormView : ScreenLifecycleListener {
    fun onAddressSaved(address: br.com.jalvirel.gastro.models.Address? = null, isNewRegisteredAddress: Boolean = false)
    fun onAddressSubmitted(address: br.com.jalvirel.gastro.models.Address?)
    fun onSaveAddress(address: Address? = null, origin: String? = "")
    fun onCancelForm(origin: String?)
}
