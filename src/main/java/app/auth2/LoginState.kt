package app.auth2

/** Whether the user is signed in: with their hash, not signed in, or the lookup failed. */
sealed interface LoginState {
    data class LoggedIn(val hash: String?) : LoginState

    data object NotLoggedIn : LoginState

    data object Failure : LoginState
}
