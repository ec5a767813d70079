/*
 * Declares the single fetch call a presenter uses to request suggestions.
 */
package br.com.jalvirel.gastro.modules.addresses.suggestions

import br.com.jalvirel.gastro.models.Address
import ui.dialog.MvpView

interface SuggestionsInteractorContract: MvpView {

    fun fetchSuggestions(address: Address)
}
