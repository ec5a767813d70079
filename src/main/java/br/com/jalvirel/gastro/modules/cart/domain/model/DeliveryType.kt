/*
 * Identifies a fulfilment kind by a string key: two fixed keys as singletons, and KeyedType for
 * any other key.
 */
package br.com.jalvirel.gastro.modules.cart.domain.model

sealed interface DeliveryType {
    val key: String

    object NoneType : DeliveryType {
        override val key: String = "DELIVERY"
    }

    object DefaultType : DeliveryType {
        override val key: String = "PICKUP"
    }

    data class KeyedType(override val key: String) : DeliveryType
}
