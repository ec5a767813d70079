/*
 * Actions the screen forwards to its presenter: a retry and a row tap.
 */
package br.com.jalvirel.gastro.modules.addresses.suggestions

import br.com.jalvirel.gastro.models.Address
import ui.dialog.BaseView

interface SuggestionsPresenterContract: BaseView {

    fun retry()
    fun onAddressSelected(address: Address?, origin: String?)
}
