/*
 * Declares the preferences DataStore for launch state and the boolean key for the first-run flag.
 * On first access, the migration imports that key from the package's default shared preferences
 * file.
 */
package br.com.jalvirel.gastro.modules.splash

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore per process for this file name, so reads and writes share the
 * same instance.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "launch_preferences",
    produceMigrations = ::sharedPrefsMigration
)

/**
 * The key name matches the migrated shared-preference key, so the carried-over value is read under
 * the same key.
 */
val firstRunKey = booleanPreferencesKey("appFirstRunKey")

// Carries the first-run flag over from the app's default shared preferences.
private fun sharedPrefsMigration(context: Context): List<SharedPreferencesMigration<Preferences>> {
    return listOf(
        SharedPreferencesMigration(
            context = context,
            sharedPreferencesName = "${context.packageName}_preferences",
            keysToMigrate = setOf("appFirstRunKey")
        )
    )
}
