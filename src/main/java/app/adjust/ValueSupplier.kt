/*
 * Declares a source of a single string value, fetched by calling get.
 */
package app.adjust

interface ValueSupplier {
    fun get(): String
}
