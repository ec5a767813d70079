/*
 * Writable extras seeded by copying another instance's map entries.
 */
package app.viewmodel2

class MutableCreationExtras(
        initialExtras: CreationExtras = CreationExtras.Empty): CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * get casts without checking, so a value comes back as T only because set stored it under a
     * Key<T>.
     */
    operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}
