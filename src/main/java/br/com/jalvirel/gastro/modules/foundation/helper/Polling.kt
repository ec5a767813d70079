/*
 * Repeatedly calls a request inside a cold flow, passing a 1-based iteration index, emitting each
 * response's data and waiting a fixed delay between calls. A RetryPolicy limits consecutive
 * request failures. Polling stops once a response is a Result2.Completed.
 */
package br.com.jalvirel.gastro.modules.foundation.helper

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.timing2.Result2

private val defaultTimeout = 3000.milliseconds

suspend fun <T> executePolling(
    timeout: Duration = defaultTimeout,
    retryPolicy: RetryPolicy = RetryPolicy.unlimited,
    request: suspend (Int) -> Result2<T>
): Flow<T> = flow {
    var iterationIndex = 1
    var errorsFound = 0
    while (true) {
        var response: Result2<T>? = null
        // Failures of the request count against the retry policy; failures of the emission propagate
        try {
            response = request(iterationIndex)
            errorsFound = 0
        } catch (e: Throwable) {
            errorsFound += 1
            when (retryPolicy.limit) {
                0 -> throw e

                Int.MAX_VALUE -> { /* NoOp */ }

                else -> if (errorsFound > retryPolicy.limit) {
                    throw e
                }
            }
        }
        response?.let { emit(it.data) }
        iterationIndex++
        delay(timeout)

        // This check runs after the delay, so a Completed response's data is still emitted before
        // the loop ends.
        if (response?.isErrorResult() == true) {
            break
        }
    }
}

fun <T> Result2<T>.isErrorResult(): Boolean {
    return this is Result2.Completed
}
