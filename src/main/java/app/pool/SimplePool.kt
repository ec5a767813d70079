package app.pool

/**
 * Simple (non-synchronized) pool of objects.
 */
internal open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
  private val items: Array<Any?>
  private var size = 0

  /**
   * Creates a new instance.
   *
   * @param maxPoolSize The max pool size.
   *
   * @throws IllegalArgumentException If the max pool size is not greater than zero.
   */
  init {
    require(maxPoolSize > 0) { "The max pool size must be > 0" }
    items = arrayOfNulls(maxPoolSize)
  }

  private fun containsInstance(instance: T): Boolean {
    for (i in 0 until size) {
      if (items[i] === instance) {
        return true
      }
    }
    return false
  }

  /**
   * Last released, first acquired. Nulling the slot stops the pool from keeping a reference to
   * handed-out objects.
   */
  override fun acquire(): T? = if (size > 0) {
    val lastPooledIndex = size - 1
    val instance = items[lastPooledIndex] as T
    items[lastPooledIndex] = null
    size--
    instance
  } else {
    null
  }

  override fun release(instance: T): Boolean {
    // Uses an identity check, linear in the pooled count. Releasing twice throws
    // IllegalStateException.
    check(!containsInstance(instance)) { "Already in the pool!" }
    if (size < items.size) {
      items[size] = instance
      size++
      return true
    }
    // Returns false when full; the instance is then not kept.
    return false
  }
}
