package br.com.jalvirel.gastro.modules.addresses

import br.com.jalvirel.gastro.domain.model.Address

interface AddressListCallback {
    /**
     * The list, each of its elements and the error may be null, next to the success flag.
     */
    fun onAddressesResult(addresses: List<Address?>?, success: Boolean, error: Throwable?)
    fun onError(error: Throwable?)
    fun onAddressUpdateResult(address: Address?, error: Throwable?, origin: String?)
    fun onEmpty()
}
