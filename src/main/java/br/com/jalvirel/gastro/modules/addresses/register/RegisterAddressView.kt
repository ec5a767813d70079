/*
 * Dialog-capable view that displays the address being registered.
 */
package br.com.jalvirel.gastro.modules.addresses.register

import br.com.jalvirel.gastro.models.Address
import ui.dialog.DialogView

interface RegisterAddressView : DialogView {

    fun showAddress(address: Address)

}
