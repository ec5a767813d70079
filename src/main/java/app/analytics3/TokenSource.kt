/*
 * Suspends to fetch a token string, which can be null.
 */
package app.analytics3

interface TokenSource {
    suspend fun getToken(): String?
}
