/*
 * Operations the presenter drives: loading indicator on and off, and showing results.
 */
package br.com.jalvirel.gastro.modules.addresses.suggestions

import br.com.jalvirel.gastro.models.Address
import ui.dialog.DialogView

interface SuggestionsView: DialogView {

    fun hideLoading()
    fun showLoading()
    fun showSuggestions(result: List<Address>)
}
