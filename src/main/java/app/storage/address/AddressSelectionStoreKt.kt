/*
 * Gives every Context one process-wide DataStore of AddressState, kept in address_selection.json
 * and encoded by AddressStateSerializer.
 */
package app.storage.address

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import app.address.AddressState
import app.address.AddressStateSerializer

val Context.dataStore: DataStore<AddressState> by dataStore(
    fileName = "address_selection.json",
    serializer = AddressStateSerializer
)
