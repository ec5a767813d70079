/*
 * Exposes whether guest access is permitted and an optional redirect session.
 */
package auth

import session.UserSession

interface AuthState {
    fun isGuestAllowed(): Boolean
    val redirectTarget: UserSession?
}
