/*
 * Stores the value under a long preferences key, so this int setter writes a 64-bit Long.
 * DataStore's edit suspends until the write completes.
 */
package io.flutter.plugins.sharedpreferences

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.setIntBlock(
    key: String,
    plugin: SharedPreferencesPlugin,
    value: Long,
) {
  val intKey = longPreferencesKey(key)
  val dataStore = plugin.context.getSharedPreferencesDataStore()
  dataStore.edit { preferences ->
    preferences[intKey] = value
  }
}
