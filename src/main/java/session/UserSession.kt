package session

/** The session handed to the embedded modules: the signed-in user's id. */
data class UserSession(val id: String)
