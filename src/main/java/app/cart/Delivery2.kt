/*
 * Models a cart delivery choice, with each variant mapping itself to a DeliveryType so callers can
 * switch on the type alone.
 */
package app.cart

import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType

sealed interface Delivery2 {
    val type: DeliveryType

    object DefaultDelivery : Delivery2 {
        override val type: DeliveryType
            get() = DeliveryType.DefaultType
    }

    data class Unknown(
        private val key: String
    ) : Delivery2 {
        /**
         * The key is wrapped in a KeyedType once, at construction.
         */
        override val type: DeliveryType = DeliveryType.KeyedType(key)
    }

    data class Delivery(
        val addressId: Int? = null
    ) : Delivery2 {
        /**
         * Reports NoneType whatever addressId holds, including null.
         */
        override val type: DeliveryType
            get() = DeliveryType.NoneType
    }

}
