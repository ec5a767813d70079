/*
 * Adapts an AndroidX Preferences DataStore to the PreferencesStorage interface, sending writes
 * through edit and exposing the store's data flow for reads.
 */
package br.com.jalvirel.gastro.modules.foundation.arch

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import storage.PreferencesStorage

class DataStorePreferencesStorage(
    private val dataStore: DataStore<Preferences>
) : PreferencesStorage {

    override suspend fun updateData(transform: suspend (MutablePreferences) -> Unit) {
        // edit hands transform a mutable copy, then saves its changes in one transaction and
        // suspends until written.
        dataStore.edit {
            transform(it)
        }
    }

    override fun getData(): Flow<Preferences> {
        return dataStore.data
    }
}
