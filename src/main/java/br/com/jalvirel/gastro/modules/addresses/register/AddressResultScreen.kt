/*
 * Callback that ends registration, handing back an address that may be null.
 */
package br.com.jalvirel.gastro.modules.addresses.register

import br.com.jalvirel.gastro.models.Address
import ui.dialog.ScreenLifecycleListener

interface AddressResultScreen : ScreenLifecycleListener {

    fun finishWithAddress(address: Address?)

}
