/*
 * Describes a configuration source with raw lookups, suspending typed lookups with defaults, and a
 * fetch step.
 */
package app.remoteconfig

import kotlinx.serialization.KSerializer

interface ConfigStore {
    fun getConfigValue(key: String): ConfigValue
    suspend fun <T> getOrDefault(key: String, defaultValue: T): T
    suspend fun <T> getSerializableOrDefault(key: String, defaultValue: T, serializer: KSerializer<T>): T
    suspend fun fetchAndActivate()
}
