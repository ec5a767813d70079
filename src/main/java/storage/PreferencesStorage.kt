package storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** Key-value preferences the home features read and write (DataStorePreferencesStorage). */
interface PreferencesStorage {
    /** Applies transform to a mutable copy and stores the result. */
    suspend fun updateData(transform: suspend (MutablePreferences) -> Unit)

    /** The stored preferences, then each update. */
    fun getData(): Flow<Preferences>
}
