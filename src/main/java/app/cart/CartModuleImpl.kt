package app.cart

import app.cart.defaults.CartRepository
import br.com.jalvirel.gastro.modules.cart.domain.CartManagerImpl

/**
 * The one cart module; its repository is the app's one cart manager.
 */
object CartModuleImpl : CartModule {
    override val cartRepository: CartRepository
        get() = CartManagerImpl
}
