/*
 * Models the payment choices a cart can hold; each variant fixes its own PaymentType, so callers
 * can read the type key without matching on the variant.
 */
package app.order3

interface PaymentMethod {
    val type: PaymentType

    data class Money(
        val change: Double? = null
    ) : PaymentMethod {
        /**
         * The narrowed override type lets code that holds a Money value see MoneyType without a
         * cast.
         */
        override val type: PaymentType.MoneyType = PaymentType.MoneyType
    }

    data class Online(
        val cardId: String,
        val maskedNumber: String?,
        val name: String?,
        val shouldValidateCVV: Boolean
    ) : PaymentMethod {
        override val type: PaymentType.OnlineType = PaymentType.OnlineType
    }

    /**
     * A singleton, since a Pix payment carries no per-payment data.
     */
    object PixPayment : PaymentMethod {
        override val type: PaymentType.PixType = PaymentType.PixType
    }

    data class Machine(
        val brandId: Int,
        val brand: String?
    ) : PaymentMethod {
        override val type: PaymentType.MachineType = PaymentType.MachineType
    }
}
