/*
 * Save step the register presenter hands each non-null address to.
 */
package br.com.jalvirel.gastro.modules.addresses.register

import br.com.jalvirel.gastro.models.Address
import ui.dialog.MvpView

interface AddressSaver: MvpView {
    fun saveAddress(address: Address)
}
