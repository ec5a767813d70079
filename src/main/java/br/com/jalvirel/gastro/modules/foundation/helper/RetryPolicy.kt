/*
 * Tells executePolling how many consecutive request failures to tolerate; Int.MAX_VALUE means
 * unlimited.
 */
package br.com.jalvirel.gastro.modules.foundation.helper

interface RetryPolicy {

    val limit: Int

    data class Suppress(override val limit: Int) : RetryPolicy

    companion object {
        private val noRetry = Suppress(0)
        val unlimited = Suppress(Int.MAX_VALUE)
    }
}
