/*
 * Exposes one configuration value as a boolean, long or string.
 */
package app.remoteconfig

interface ConfigValue {
    fun asBoolean(): Boolean
    fun asLong(): Long
    val asString: String
}
