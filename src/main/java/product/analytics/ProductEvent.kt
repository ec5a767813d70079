package product.analytics

import app.analytics3.Trackable

sealed interface ProductEvent : Trackable {
    /**
     * Every product event carries the id of its product.
     */
    val id: Int
}
