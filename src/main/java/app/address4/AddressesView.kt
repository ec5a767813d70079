/*
 * Callbacks that deliver a list of addresses, an error, or a chosen address.
 */
package app.address4

import br.com.jalvirel.gastro.models.Address

interface AddressesView {
  fun showAddresses(addresses: List<Address>?, next: Boolean)
  fun onError(error: Throwable)
  fun onAddressSelected(address: Address)
}
