/*
 * Converts a parameter map into an Android Bundle by folding every entry into one BundleBuilder,
 * recursing for nested maps and lists of maps.
 */
package app.analytics.firebase

import android.os.Bundle
import app.common.util.removeNullValues
import app.timing2.TimeSpan
import bundles.BundleBuilder
import mapper.Mapper

object TrackeableParamsToBundleMapper : Mapper<Map<String, Any>, Bundle> {
    override fun map(from: Map<String, Any>): Bundle {
        val bundle =  from.entries.fold(BundleBuilder()) { bundle, (key, value) ->
            // entries that fail to convert are skipped
            runCatching {
                // Types not listed here, such as Boolean, fall through the when and are left out
                // of the bundle.
                when (value) {
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Char -> bundle.putString(key, value.toString())
                    is String -> bundle.putString(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Map<*, *> -> {
                        // Nested keys are turned into strings and null values removed before
                        // recursing.
                        bundle.putBundle(key, map(removeNullValues(value.mapKeys { it.key.toString() })))
                    }

                    is List<*> -> {
                        // Only map elements are kept, so a list of strings yields an empty bundle
                        // array.
                        bundle.putBundleArray(key, value.filterIsInstance<Map<*, *>>().map { map(it as Map<String, Any>) }.toTypedArray())
                    }

                    is TimeSpan -> bundle.putLong(key, value.value.inWholeMilliseconds)
                }
            }
            bundle
        }
        return bundle.build()
    }
}
