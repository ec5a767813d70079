package app.di3

import app.cart.CartModule
import app.cart.CartModuleImpl
import app.cart.defaults.CartRepository

/**
 * Provides access to the cart feature module.
 * This object is used to inject the cart module into the application.
 */
object CartFeatureModule {

    /**
     * Provides the cart module.
     *
     * @return [CartModule] instance.
     */
    fun getCartModule(): CartModule {
        // CartModuleImpl is referenced without a constructor call, so every call returns the same
        // instance and all callers share one cart module and repository.
        return CartModuleImpl
    }

    /**
     * Provides the [CartRepository] of the cart module.
     *
     * @param cartModule The cart module dependency.
     * @return The cart repository implementation.
     */
    fun getCartComponent(
        cartModule: CartModule
    ): CartRepository = cartModule.cartRepository
}
