/*
 * Supplies a map of attribute values keyed by string names.
 */
package app.analytics3

interface AttributesProvider {
    val attributes: Map<String, Any>
}
