/*
 * Navigation from a chosen suggestion to address registration, carrying its origin along.
 */
package br.com.jalvirel.gastro.modules.addresses.suggestions

import br.com.jalvirel.gastro.models.Address
import ui.dialog.ScreenLifecycleListener

interface SuggestionsNavigator: ScreenLifecycleListener {

    fun openRegisterAddress(address: Address, origin: String?)
}
