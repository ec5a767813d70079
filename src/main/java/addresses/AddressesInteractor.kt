package addresses

import address.TypeRequest
import br.com.jalvirel.gastro.models.Address

/**
 * Loads the user's addresses and changes an address's type; results go to an AddressesCallback.
 */
interface AddressesInteractor {
    fun fetchAddress()
    fun updateAddressType(address: Address, type: TypeRequest)
}
