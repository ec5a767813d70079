/*
 * Exposes a string-to-string map of event tokens for callers to read.
 */
package app.adjust

interface EventTokenMapProvider {
    val eventTokenMap: Map<String, String>
}
