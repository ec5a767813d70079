/*
 * Keeps the first-launch flag in the launch-preferences DataStore: reads take the first emitted
 * snapshot, and writes copy the stored preferences and set the flag.
 */
package br.com.jalvirel.gastro.modules.splash

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import preferences.LaunchPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class DataStoreLaunchPreference(context: Context) : LaunchPreferences {

    private val dataStore = context.dataStore
    private val dataFlow: Flow<Preferences> = dataStore.data

    override suspend fun isFirstLaunch(): Boolean {
        // A missing key or an empty flow counts as a first launch, so a fresh install reports
        // true.
        return dataFlow.firstOrNull()?.get(firstRunKey) ?: true
    }

    override suspend fun setFirstLaunch(isFirstLaunch: Boolean) {
        dataStore.updateData {
            // The snapshot is read-only, so it is copied before the flag is set.
            it.toMutablePreferences().apply {
                this[firstRunKey] = isFirstLaunch
            }
        }
    }
}
