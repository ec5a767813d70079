/*
 * Clears Coil's in-memory image cache through the shared loader fetched at construction.
 */
package app.cache

import android.content.Context
import android.util.Log
import coil.Coil
import coil.ImageLoader

class CoilMemoryCache(context: Context) : ImageCacheClearer {

    private val imageLoader: ImageLoader = Coil.imageLoader(context)

    override fun clear() {
        // A missing memory cache is skipped; failures are only logged.
        runCatching { imageLoader.memoryCache?.clear() }.onFailure {
            Log.w("Coil memory Image Cache", it)
        }
    }
}
