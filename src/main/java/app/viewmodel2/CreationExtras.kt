/*
 * Typed key-value extras backed by a shared map; Empty returns null for every key.
 */
package app.viewmodel2

abstract class CreationExtras {
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
