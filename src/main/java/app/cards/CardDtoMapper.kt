package app.cards

import app.payment.type.CardFormatter
import app.payment.type.PaymentSummary
import app.payment.type.PaymentType
import mapper.Mapper

object CardDtoMapper : Mapper<CardDto, PaymentSummary> {
    override fun map(from: CardDto): PaymentSummary {
        return object : PaymentSummary {
            override val id: String
                get() = from.id

            override val name: String
                get() {
                    var st =
                        from.name
                    // A blank name counts as missing, so the brand and type fallback is used.
                    if (st.isNullOrBlank())
                        st = null

                    // A null brand is printed as the text "null" in this fallback.
                    return st ?: "${from.brand} • ${
                        PaymentType.fromValue(from.type)
                    }"
                }

            override val code: String
                get() = from.brand ?: ""

            override val label: String
                get() = from.lastFourDigits ?: ""

            /**
             * total carries the expiration year and quantity the month, each 0 when absent.
             */
            override val total: Int
                get() = from.expirationYear ?: 0

            override val quantity: Int
                get() = from.expirationMonth ?: 0

            override val type: app.payment.type.PaymentType
                get() = PaymentType.fromValue(from.type)

            /**
             * A missing validateCvv becomes true, so isActive is false only when explicitly false.
             */
            private val validateCvv = from.validateCvv ?: true

            override val isActive: Boolean
                get() = validateCvv

            override val description: String
                get() = CardFormatter.formatDescription(this)
        }
    }
}
