/*
 * Models the payment choice as a closed set of four variants, each fixing its own PaymentType, so
 * a `when` over PaymentMethod must cover all four.
 */
package app.cart

import app.order3.PaymentType

sealed interface PaymentMethod {
    val type: PaymentType
    data class Unknown(val key: String) : PaymentMethod {
        /**
         * Only this variant's type depends on its data: the key is carried into UnknownType.
         */
        override val type: PaymentType = PaymentType.UnknownType(key)
    }

    data class Machine(val brandId: Int) : PaymentMethod {
        override val type: PaymentType = PaymentType.MachineType
    }

    data class Money(val change: Double? = null) : PaymentMethod {
        override val type: PaymentType = PaymentType.MoneyType
    }

    data class Online(
        val cardId: String,
        val shouldValidateCVV: Boolean,
        val name: String?,
        val lastFourDigits: String?
    ) : PaymentMethod {
        override val type: PaymentType = PaymentType.OnlineType
    }
}
