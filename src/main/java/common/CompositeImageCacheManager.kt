/*
 * Sends one clear request to any number of image cache clearers, and resets the shared image cache
 * key before any of them run.
 */
package common

import app.cache.ImageCacheClearer
import app.cache.ImageCacheConfiguration

class CompositeImageCacheManager(private vararg val imageCacheManagers: ImageCacheClearer) : ImageCacheClearer {
    override fun clear() {
        ImageCacheConfiguration.resetCacheKey()

        imageCacheManagers.forEach {
            it.clear()
        }
    }
}
