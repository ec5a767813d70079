package app.session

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

    /** No user id is kept on the device with the credentials, so there is no session to hand on. */
    override val redirectTarget: UserSession?
        get() = null
}
