/*
 * Adds a flow of the current, possibly null address and a suspending save to the launcher.
 */
package app.address

import kotlinx.coroutines.flow.Flow

interface AddressSelectionController : AddressSelectionLauncher {
    val addressFlow: Flow<AddressInfo?>

    suspend fun saveAddress(address: AddressInfo)
}
