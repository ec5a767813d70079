package app.cache

/**
 * Configuration of the memory and disk image caches.
 * The [cacheKey] is built from the current time when first loaded and renewed by [resetCacheKey].
 */
data class ImageCacheConfiguration(
    val memoryCacheEnabled: Boolean,
    val diskCacheEnabled: Boolean,
) {
    companion object {
        /**
         * Shared by every configuration instance and first set when the companion object is
         * initialized.
         */
        var cacheKey = System.currentTimeMillis().toString()
        val ALL_ENABLED = ImageCacheConfiguration(
            memoryCacheEnabled = true,
            diskCacheEnabled = true,
        )
        val ALL_DISABLED = ImageCacheConfiguration(
            memoryCacheEnabled = false,
            diskCacheEnabled = false,
        )
        val MEMORY_ONLY = ImageCacheConfiguration(
            memoryCacheEnabled = true,
            diskCacheEnabled = false,
        )
        val DISK_ONLY = ImageCacheConfiguration(
            memoryCacheEnabled = false,
            diskCacheEnabled = true,
        )

        /**
         * Two resets within the same millisecond produce the same key.
         */
        fun resetCacheKey() {
            cacheKey = System.currentTimeMillis().toString()
        }
    }
}
