/*
 * Exposes one application-wide preferences DataStore, built lazily by the preferencesDataStore
 * delegate, to both Kotlin and Java callers through a static getter.
 */
package app.di3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Holds the application level DataStore<Preferences>.
 */
object PreferencesDataStoreHolder {

    @get:JvmName("applicationDataStoreOf")
    private val Context.applicationDataStore: DataStore<Preferences> by preferencesDataStore(name = "jalvirel_preferences")

    /**
     * JvmStatic lets Java call this without going through INSTANCE.
     */
    @JvmStatic
    fun getApplicationDataStore(context: Context): DataStore<Preferences> {
        return context.applicationDataStore
    }
}
