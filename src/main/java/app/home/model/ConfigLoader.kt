package app.home.model

import app.order2.OrderItem

interface ConfigLoader {

    /**
     * The result is nullable, so callers must handle a missing order.
     */
    suspend fun load(): OrderItem?
}
