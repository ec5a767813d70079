package app.session

import app.auth.support.LoginPreferences
import app.storage.CredentialRepository
import session.SessionHelper
import session.UserSession

/** Reads the session from the stored credentials: logged in while an access token is stored. */
class SessionHelperImpl(private val credentialsDao: CredentialRepository) : SessionHelper {

    override fun isLoggedIn(): Boolean = isTokenPresent()

    /** A stored credential that fails to parse counts as no token. */
    override fun isTokenPresent(): Boolean =
        !runCatching { credentialsDao.load() }.getOrNull()?.accessToken.isNullOrEmpty()

    override fun isGuestAllowed(): Boolean = isLoggedIn()

    /** The signed-in user's id as the last users/me gave it; null while nobody is signed in. */
    override val redirectTarget: UserSession?
        get() = LoginPreferences.userId?.takeIf { isLoggedIn() }?.let(::UserSession)
}
