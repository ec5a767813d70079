/*
 * Two separate suspending checks, one for visibility and one for being enabled.
 */
package app.company.listing

interface VisibilityGate {
    suspend fun isVisible(): Boolean
    suspend fun isEnabled(): Boolean
}
