/*
 * Dialog view for address search that shows or clears suggestions, toggles progress, shows an
 * empty state and updates one address at a position.
 */
package br.com.jalvirel.gastro.modules.addresses

import br.com.jalvirel.gastro.domain.model.Address
import ui.dialog.DialogView

interface AddressSearchView : DialogView {
    fun showSuggestions(addresses: List<Address?>?)
    fun clearSuggestions()
    fun setProgressVisible(visible: Boolean)
    fun showEmptyState()
    fun updateAddressAt(address: Address?, position: Int?)
}
