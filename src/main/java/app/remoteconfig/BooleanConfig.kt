/*
 * Looks up a boolean setting by its string key.
 */
package app.remoteconfig

interface BooleanConfig {
    fun getBoolean(key: String): Boolean
}
