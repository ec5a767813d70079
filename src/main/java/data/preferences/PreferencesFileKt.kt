package data.preferences

import android.content.Context
import datastore.file.dataStoreFile
import java.io.File

/**
 * Returns the preferences file with the given [name] inside this [Context].
 *
 * @param name The name of the store.
 */
fun Context.getPreferencesFile(name: String): File {
    // The ".preferences_pb" suffix is always appended, so "settings" yields
    // "settings.preferences_pb".
    return dataStoreFile("$name.preferences_pb")
}
