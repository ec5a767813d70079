package app.chain

import app.imageloader.Request
import app.imageloader.Response
import network.Connection

/**
 * Intercepts requests.
 */
interface Interceptor {

    /**
     * A chain of [Interceptor]s for processing a request.
     */
    interface Chain {

        /**
         * The request at this step; an interceptor reads it to produce its Response.
         */
        fun request(): Request

        fun connection(): Connection
    }

    /**
     * Intercepts a request.
     *
     * Implementations should return the [Response] for the request.
     */
    suspend fun intercept(chain: Chain): Response
}
