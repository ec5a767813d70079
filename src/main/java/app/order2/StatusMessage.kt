/*
 * Models status messages as a closed set of five cases that each carry a message and an optional
 * refund message and differ only by a fixed key, so an exhaustive when over the sealed type must
 * cover all five.
 */
package app.order2

sealed interface StatusMessage {

    val message: String

    val refundMessage: String?

    val key: String

    data class PanelMessage(
        override val message: String,
        override val refundMessage: String?
    ) : StatusMessage {

        override val key: String
            get() = "PANEL"

    }

    data class DefaultMessage(
        override val message: String,
        override val refundMessage: String?
    ) : StatusMessage {

        /**
         * This key is empty, the only case without a named key.
         */
        override val key: String
            get() = ""

    }

    data class PaymentProcessingMessage(
        override val message: String,
        override val refundMessage: String?
    ) : StatusMessage {

        override val key: String
            get() = "PAYMENT_PROCESS"

    }

    data class TimeoutMessage(
        override val message: String,
        override val refundMessage: String?
    ) : StatusMessage {

        override val key: String
            get() = "TIME_OUT"

    }

    data class CompanyMessage(
        override val message: String,
        override val refundMessage: String?
    ) : StatusMessage {

        override val key: String
            get() = "COMPANY"

    }

}
