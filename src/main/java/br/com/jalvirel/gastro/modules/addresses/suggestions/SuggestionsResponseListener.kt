/*
 * Callback through which the interactor returns a fetch outcome.
 */
package br.com.jalvirel.gastro.modules.addresses.suggestions

import result.AddressItem

interface SuggestionsResponseListener {
    fun onResponse(response: AddressItem)
}
