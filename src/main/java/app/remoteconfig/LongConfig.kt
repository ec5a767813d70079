/*
 * Looks up a long setting by its string key.
 */
package app.remoteconfig

interface LongConfig {
    fun getLong(key: String): Long
}
