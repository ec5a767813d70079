/*
 * Runs each SimplePool acquire and release inside a block synchronized on one private lock, so
 * calls from different threads run one at a time.
 */
package app.pool

/**
 * Synchronized pool of objects.
 */
internal open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
  private val lock = Any()

  override fun acquire(): T? {
    synchronized(lock) {
      return super.acquire()
    }
  }

  override fun release(instance: T): Boolean {
    synchronized(lock) {
      return super.release(instance)
    }
  }
}
