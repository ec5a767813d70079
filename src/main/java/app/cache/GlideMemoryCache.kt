/*
 * Clears Glide's memory cache; any exception is logged as a warning and not rethrown.
 */
package app.cache

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide

class GlideMemoryCache(context: Context) : ImageCacheClearer {

    private val glideInstance = Glide.get(context)

    override fun clear() {
        runCatching { glideInstance.clearMemory() }.onFailure {
            Log.w("Glide Memory Cache", it)
        }
    }
}
