/*
 * Dialog-capable view that shows an address using the domain Address model.
 */
package br.com.jalvirel.gastro.modules.addresses.search

import br.com.jalvirel.gastro.domain.model.Address
import ui.dialog.DialogView

interface AddressSearchView : DialogView {

    fun showAddress(address: Address)

}
