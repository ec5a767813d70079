/*
 * Suspends on an enqueued OkHttp call, with one AwaitCallback taking the response and also
 * registered for coroutine cancellation.
 */
package core.android

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

internal suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    val callback = AwaitCallback(this, continuation)
    enqueue(callback)
    continuation.invokeOnCancellation(callback)
}
