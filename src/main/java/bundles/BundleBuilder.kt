/*
 * Wraps one Bundle and fills it through chained put calls, each returning the builder itself;
 * build() hands out that same Bundle, so puts made after build() still change it.
 */
package bundles

import android.os.Bundle

/** Collects typed entries into a Bundle, handed out by build(). */
class BundleBuilder {
    private val bundle = Bundle()

    fun putInt(key: String, value: Int) = apply { bundle.putInt(key, value) }
    fun putLong(key: String, value: Long) = apply { bundle.putLong(key, value) }
    fun putString(key: String, value: String) = apply { bundle.putString(key, value) }
    fun putFloat(key: String, value: Float) = apply { bundle.putFloat(key, value) }
    fun putDouble(key: String, value: Double) = apply { bundle.putDouble(key, value) }
    fun putBundle(key: String, value: Bundle) = apply { bundle.putBundle(key, value) }
    /**
     * The array is stored as parcelables, so it is read back with getParcelableArray.
     */
    fun putBundleArray(key: String, value: Array<Bundle>) = apply { bundle.putParcelableArray(key, value) }

    fun build(): Bundle = bundle
}
