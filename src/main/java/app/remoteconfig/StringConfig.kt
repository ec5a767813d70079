/*
 * Looks up a string setting by its string key.
 */
package app.remoteconfig

interface StringConfig {
    fun getString(key: String): String
}
