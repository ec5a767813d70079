package app.account

import br.com.jalvirel.gastro.domain.exception.UnableToLogOutException

/**
 * This is a suspend function, and failure is signalled by throwing UnableToLogOutException.
 */
interface LogoutService {
    @Throws(UnableToLogOutException::class)
    suspend fun logout()
}
