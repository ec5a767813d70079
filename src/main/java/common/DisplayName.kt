/*
 * Wraps a nullable name so that toString never returns null.
 */
package common

class DisplayName(private var name: String?) {
    override fun toString(): String = name ?: ""
}
