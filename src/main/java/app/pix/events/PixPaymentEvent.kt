/*
 * Defines the analytics events fired from the Pix payment flow as a sealed family of Trackable
 * types. Every event reports a fixed name as its key and a parameter map that starts with the
 * purchase id. Error events add the error code, the shown error also adds its message, the copy
 * event adds where the click came from, and the opened event adds the purchase type. Most events
 * rebuild their map on each read of params, while the copy event builds it once.
 */
package app.pix.events

import app.analytics3.Trackable
import app.pix.payment.PurchaseInfo

sealed interface PixPaymentEvent : Trackable {

    val purchase: PurchaseInfo

    // The params the Pix events share, keyed by the purchase id.
    fun buildPixParams(): Map<String, Any> = mapOf("id" to purchase.id)

    /**
     * The label of the chosen origin is what the copy event sends under button_clicked.
     */
    sealed class EventOrigin(val label: String) {
        data object Button : EventOrigin("button")
        data object Content : EventOrigin("content")
    }

    data class PaymentHowToClicked(
        override val purchase: PurchaseInfo,
    ) : PixPaymentEvent {

        /**
         * Declared in the body rather than the constructor, so the data class's equals, hashCode
         * and toString ignore it, and two such events on the same purchase compare equal.
         */
        private val eventName = "payment_pix_howto_clicked"

        override val key: String get() {
            return eventName
        }

        override val params: Map<String, Any> get() {
            return buildPixParams()
        }
    }

    data class PaymentDoneShowed(
        override val purchase: PurchaseInfo,
    ) : PixPaymentEvent {

        private val eventName = "payment_pix_done_showed"

        override val key: String get() {
            return eventName
        }

        override val params: Map<String, Any> get() {
            return mapOf("id" to purchase.id)
        }
    }

    data class PaymentErrorOkClicked(
        override val purchase: PurchaseInfo,
        val errorCode: String,
    ) : PixPaymentEvent {

        private val eventName = "payment_pix_error_ok_clicked"

        override val key: String get() {
            return eventName
        }

        override val params: Map<String, Any> get() {
            return mapOf("id" to purchase.id, "error_code" to errorCode)
        }
    }

    data class PaymentErrorBackClicked(
        override val purchase: PurchaseInfo,
        val errorCode: String,
    ) : PixPaymentEvent {

        private val eventName = "payment_pix_error_back_clicked"

        override val key: String get() {
            return eventName
        }

        override val params: Map<String, Any> get() {
            return mapOf("id" to purchase.id, "error_code" to errorCode)
        }
    }

    data class PaymentErrorShowed(
        override val purchase: PurchaseInfo,
        val errorCode: String,
        val errorMessage: String,
    ) : PixPaymentEvent {

        private val eventName = "payment_pix_error_showed"

        override val key: String get() {
            return eventName
        }

        override val params: Map<String, Any> get() {
            return mapOf("id" to purchase.id, "error_code" to errorCode, "error_message" to errorMessage)
        }
    }

    data class PixQrCodeCopyClicked(
        override val purchase: PurchaseInfo,
        private val origin: EventOrigin,
    ) : PixPaymentEvent {
        private val eventName = "payment_pix_code_copied"

        // Built once when the event is created
        private val builtParams: Map<String, Any> = buildPixParams() + mapOf("button_clicked" to origin.label)

        override val key: String get() {
            return eventName
        }

        override val params: Map<String, Any> get() {
            return builtParams
        }
    }

    data class PixOpened(
        override val purchase: PurchaseInfo,
    ) : PixPaymentEvent {
        private val eventName = "payment_pix_opened"

        override val key: String get() {
            return eventName
        }

        override val params: Map<String, Any> get() {
            return mapOf("id" to purchase.id, "type" to purchase.type)
        }
    }
}
