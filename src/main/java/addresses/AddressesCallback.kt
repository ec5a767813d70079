/*
 * Notifies a listener about a loaded address list or a deleted address.
 */
package addresses

import br.com.jalvirel.gastro.models.Address

interface AddressesCallback {
    fun onAddressesLoaded(addresses: List<Address>?)
    fun onAddressDeleted(address: Address?)
}
