/*
 * Adapts a CardDto into a PaymentSummary. The adapter fills gaps with defaults: empty strings, 0
 * for dates, and true for validateCvv. It reads the DTO through getters, and its description is
 * built from the adapted values.
 */
package app.cards

import app.payment.type.CardFormatter
import app.payment.type.PaymentSummary
import app.payment.type.PaymentType
import mapper.Mapper

object CardDtoMapper : Mapper<CardDto, PaymentSummary> {
    override fun map(from: CardDto): PaymentSummary {
        // Every map call returns a new anonymous object that keeps a reference to the same DTO.
        return object : PaymentSummary {
            override val id: String
                get() = from.id

            override val name: String
                get() {
                    var st =
                        from.name
                    // A blank name is treated the same as a missing one, so whitespace alone never
                    // becomes the label.
                    if (st.isNullOrBlank())
                        st = null

                    // If name is "  " and brand is "Visa", the label is "Visa • " followed by the
                    // text of PaymentType.fromCode(type). If brand is null, the label starts with
                    // " • ".
                    return st ?: "${from.brand.orEmpty()} • ${
                        PaymentType.fromCode(from.type)
                    }"
                }

            override val brand: String
                get() = from.brand ?: ""

            override val lastFourDigits: String
                get() = from.lastFourDigits ?: ""

            /**
             * expirationYear and expirationMonth are, each 0 when absent.
             */
            override val expirationYear: Int
                get() = from.expirationYear ?: 0

            override val expirationMonth: Int
                get() = from.expirationMonth ?: 0

            override val type: app.payment.type.PaymentType
                get() = PaymentType.fromCode(from.type)

            /**
             * A missing validateCvv becomes true, so validateCvv is false only when explicitly false.
             */
            private val cvvCheck = from.validateCvv ?: true

            override val validateCvv: Boolean
                get() = cvvCheck

            /**
             * Passes the adapter itself, so CardFormatter sees the defaulted values and not the
             * raw nulls.
             */
            override val description: String
                get() = CardFormatter.describe(payment = this)
        }
    }
}
