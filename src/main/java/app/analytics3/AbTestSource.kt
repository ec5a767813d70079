/*
 * Reports whether an A/B test is on, by key or by AbTest.
 */
package app.analytics3

interface AbTestSource {
    val variantProvider: VariantProvider

    suspend fun isTestEnabled(abTestKey: String): Boolean
    suspend fun isTestEnabled(test: AbTest): Boolean
}
