/*
 * Searches addresses from the typed address parts and an optional origin.
 */
package br.com.jalvirel.gastro.modules.addresses.search

import ui.dialog.BaseView

interface AddressSearchPresenter : BaseView {

    fun searchAddresses(
        street: String, number: String, district: String,
        city: String, state: String, origin: String?
    )
}
