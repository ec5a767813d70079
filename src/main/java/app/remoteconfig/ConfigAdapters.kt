/*
 * Adapts a ConfigStore to the narrow boolean, long and string lookup interfaces. Each adapter asks
 * the store for the key's value on every call and converts it at that moment.
 */
package app.remoteconfig

fun ConfigStore.toBooleanConfig(): BooleanConfig =
    object : BooleanConfig {
        override fun getBoolean(key: String): Boolean =
            getConfigValue(key).asBoolean()
    }

fun ConfigStore.toLongConfig(): LongConfig =
    object : LongConfig {
        override fun getLong(key: String): Long =
            getConfigValue(key).asLong()
    }

fun ConfigStore.toStringConfig(): StringConfig =
    object : StringConfig {
        override fun getString(key: String): String =
            getConfigValue(key).asString
    }
