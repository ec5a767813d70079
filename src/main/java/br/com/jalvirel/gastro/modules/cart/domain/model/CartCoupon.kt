/*
 * Models how a cart is fulfilled: a delivery with optional address, price and free-delivery
 * details, a pick-up, or an unrecognised key kept as is. Each variant exposes the DeliveryType
 * that carries its key.
 */
package br.com.jalvirel.gastro.modules.cart.domain.model

import app.order3.FreeDeliveryInfo

sealed interface CartCoupon {
    val type: DeliveryType

    data class Delivery(
        val addressId: Int? = null,
        val fullAddress: String? = null,
        val price: Double? = null,
        val freeDeliveryInfo: FreeDeliveryInfo? = null,
    ) : CartCoupon {
        /**
         * The narrowed override type lets code holding a Delivery read NoneType without a cast.
         */
        override val type: DeliveryType.NoneType = DeliveryType.NoneType
    }

    data object PickUp : CartCoupon {
        override val type: DeliveryType.DefaultType = DeliveryType.DefaultType
    }

    /**
     * Keeps an unrecognised key and passes it through to DeliveryType.KeyedType.
     */
    data class Unknown(val key: String) : CartCoupon {
        override val type: DeliveryType.KeyedType = DeliveryType.KeyedType(key)
    }
}
