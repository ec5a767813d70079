/*
 * Suspends to get the variant string for a test name, or null.
 */
package app.analytics3

interface VariantProvider {
    suspend fun getVariant(test: String): String?
}
