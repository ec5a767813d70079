package app.auth2

/** Looks up the current LoginState (AuthStatusChecker). */
interface LoginStateProvider {
    suspend fun load(): LoginState
}
