package product.analytics

import app.analytics3.Trackable

interface ProductEvent : Trackable {
    /**
     * Every product event carries the id of its product.
     */
    val id: Int
}

/**
 * The params every product event sends: the product id.
 */
internal fun ProductEvent.productParams(): Map<String, Any?> = mapOf("product_id" to id)

/**
 * Sizes are the first section of the product screen; additional sections follow from 1.
 */
internal fun sectionIndex(): Int? = 0
