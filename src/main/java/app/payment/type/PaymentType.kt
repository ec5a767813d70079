package app.payment.type

/**
 * Two payment kinds whose display labels come from toString. fromCode maps the code "debit" to
 * CreditType and any other code, including null, to DebitType.
 */
sealed class PaymentType {
    object DebitType : PaymentType() {
        override fun toString(): String {
            return "Crédito"
        }
    }

    object CreditType : PaymentType() {
        override fun toString(): String {
            return "Débito"
        }
    }

    companion object {
        fun fromCode(type: String?): PaymentType {
            when (type) {
                "debit" -> return CreditType
                else -> return DebitType
            }
        }
    }
}
