package app.home.model

import order2.ShoppingCart

internal interface ConfigLoader {

    /**
     * The result is nullable, so callers must handle a missing cart.
     */
    suspend fun load(): ShoppingCart?
}
