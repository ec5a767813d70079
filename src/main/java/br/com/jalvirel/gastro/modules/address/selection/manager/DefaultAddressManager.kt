/*
 * Stores the selected address in a DataStore reached through the Context, exposes it as a flow and
 * persists new selections. Opening the selection UI is passed on to the injected launcher.
 */
package br.com.jalvirel.gastro.modules.address.selection.manager

import app.address.AddressInfo
import app.address.AddressSelectionController
import app.address.AddressSelectionLauncher
import app.address.AddressState
import app.storage.address.dataStore
import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DefaultAddressManager(
    private val context: Context,
    addressSelectionLauncher: AddressSelectionLauncher,
) : AddressSelectionController, AddressSelectionLauncher by addressSelectionLauncher {
    /**
     * This is a getter, so the DataStore is looked up on the Context each time it is used rather
     * than held in a field.
     */
    private val dataStore: DataStore<AddressState> get() = context.dataStore
    private val observeState get() = dataStore.data

    override val addressFlow: Flow<AddressInfo?>
        get() = observeState.map {
            // An empty state is turned into null, so collectors can tell that no address has been
            // selected yet.
            if (it.isEmpty()) null else it
        }

    override suspend fun saveAddress(address: AddressInfo) {
        // updateData applies select to the current stored state and writes back the returned
        // state.
        dataStore.updateData {
            it.select(address)
        }
    }
}
