package app.cache

/**
 * This interface encapsulates the capability of clearing memory image cache.
 */
interface ImageCacheClearer {
    /**
     * Clears in-memory images only; both implementations log failures instead of throwing.
     */
    fun clear()
}
