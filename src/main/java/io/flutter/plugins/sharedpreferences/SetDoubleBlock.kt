/*
 * Writes a Double under the given key into the plugin context's preferences DataStore. The edit
 * suspends until the change is stored, and a later call with the same key overwrites it.
 */
package io.flutter.plugins.sharedpreferences

import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.setDoubleBlock(
    key: String,
    plugin: SharedPreferencesPlugin,
    value: Double,
) {
  val prefKey = doublePreferencesKey(key)
  val dataStore = plugin.context.getSharedPreferencesDataStore()
  dataStore.edit { preferences ->
    preferences[prefKey] = value
  }
}
