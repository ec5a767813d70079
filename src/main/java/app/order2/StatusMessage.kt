package app.order2

/**
 * Each key is a fixed getter, not a constructor property, so data class equals and copy ignore it.
 * Subtypes with equal fields are still unequal because their classes differ.
 */
sealed interface StatusMessage {

    val message: String

    val refundMessage: String?

    val key: String

    data class Panel(
        override val message: String,
        override val refundMessage: String?
    ) : StatusMessage {

        override val key: String
            get() = "PANEL"

    }

    data class Default(
        override val message: String,
        override val refundMessage: String?
    ) : StatusMessage {

        override val key: String
            get() = ""

    }

    data class PaymentProcessing(
        override val message: String,
        override val refundMessage: String?
    ) : StatusMessage {

        override val key: String
            get() = "PAYMENT_PROCESS"

    }

    data class Timeout(
        override val message: String,
        override val refundMessage: String?
    ) : StatusMessage {

        override val key: String
            get() = "TIME_OUT"

    }

    data class Company(
        override val message: String,
        override val refundMessage: String?
    ) : StatusMessage {

        override val key: String
            get() = "COMPANY"

    }

}
