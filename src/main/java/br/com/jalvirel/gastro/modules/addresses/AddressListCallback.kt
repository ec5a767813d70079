/*
 * Results of address list loading and updating: a list with a success flag and error, a bare
 * error, an update result with origin, and an empty case.
 */
package br.com.jalvirel.gastro.modules.addresses

import br.com.jalvirel.gastro.domain.model.Address

interface AddressListCallback {
    fun onAddressesResult(addresses: List<Address?>?, success: Boolean, error: Throwable? = null)
    fun onError(error: Throwable? = null)
    fun onAddressUpdateResult(address: Address?, error: Throwable?, origin: String? = null)
    fun onEmpty()
}
