package session

import auth.AuthState

/** The signed-in user's session: whether someone is logged in and holds an access token. */
interface SessionHelper : AuthState {
    fun isLoggedIn(): Boolean
    fun isTokenPresent(): Boolean
}
