package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers the app runs its work on; injected so tests can replace them. */
interface DispatchersProvider {
    fun io(): CoroutineDispatcher
    fun main(): CoroutineDispatcher
}
