/*
 * Suspends to fetch an identifier string, which can be null.
 */
package app.analytics3

interface IdentifierSource {
    suspend fun getIdentifier(): String?
}
