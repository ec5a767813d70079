/*
 * Logs out by removing the stored credentials and then refreshing the cart. If removal reports
 * false, it throws UnableToLogOutException.
 */
package app.account

import app.cart.defaults.CartRepository
import app.storage.CredentialRepository
import br.com.jalvirel.gastro.domain.exception.UnableToLogOutException

class LogoutServiceImpl(

    private val credentialsDao: CredentialRepository,
    private val cartManager: CartRepository
) : LogoutService {
    @Throws(UnableToLogOutException::class)
    override suspend fun logout() {
        val removed = credentialsDao.remove()
        if (!removed) {
            throw UnableToLogOutException()
        }

        // This line is reached only after the credentials are confirmed removed, so a failed
        // logout leaves the cart untouched.
        cartManager.refreshCart()
    }
}
