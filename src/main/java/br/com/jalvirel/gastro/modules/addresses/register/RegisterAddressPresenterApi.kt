/*
 * Presenter contract for submitting the registration form: an analytics origin plus each address
 * field as text.
 */
package br.com.jalvirel.gastro.modules.addresses.register

import ui.dialog.BaseView

interface RegisterAddressPresenterApi: BaseView {

    fun submitAddress(
        origin: String, name: String, type: String,
        street: String, num: String, postalCode: String,
        complement: String, reference: String,
        district: String, city: String, state: String
    )

}
