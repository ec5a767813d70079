/*
 * Copies every Bundle key into a string map, or an empty map if runSafely yields null.
 */
package app.util2

import android.os.Bundle

fun Bundle.toStringMap(): Map<String, String> {
    return runSafely {
        keySet().associateWith { getString(it).toString() }
    }.orEmpty()
}
