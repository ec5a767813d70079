/*
 * Lifecycle-aware callback for picking an address, passing along an optional origin.
 */
package br.com.jalvirel.gastro.modules.addresses.search

import br.com.jalvirel.gastro.models.Address
import ui.dialog.ScreenLifecycleListener

interface AddressSelectionListener : ScreenLifecycleListener {

    fun selectAddress(address: Address, origin: String?)

}
