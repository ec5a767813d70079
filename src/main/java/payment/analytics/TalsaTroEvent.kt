package payment.analytics

import app.analytics3.AnalyticsEventUtils
import app.analytics3.Trackable

/**
 * Card list analytics events. Each subtype supplies its own key, and params are empty unless a
 * subtype overrides them.
 */
sealed class TalsaTroEvent : Trackable {

    override val params: Map<String, Any>
        get() = emptyMap()

    /**
     * The getter asks AnalyticsEventUtils again on every read, so the result is never cached on
     * the event.
     */
    override val isControlGroup: Boolean
        get() = AnalyticsEventUtils.isControlGroup(this)


    /**
     * Whenever the card list is opened
     */
    object CardsRequested : TalsaTroEvent() {
        override val key: String
            get() = "payment_credit_list_opened"
    }

    /**
     * Whenever the card list is loaded
     */
    class CardsCounted(
        private val count: Int
    ) : TalsaTroEvent() {
        /**
         * Built once at construction, with the count sent under the card_quantity key.
         */
        override val params: Map<String, Any> = mapOf("card_quantity" to count)

        override val key: String
            get() = "payment_credit_list_loaded"

        /**
         * Value equality on count, so two loads with the same number of cards compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || (other is CardsCounted && count == other.count)
        }

        /**
         * The count itself is the hash, which keeps it consistent with equals.
         */
        override fun hashCode(): Int {
            return count
        }

        override fun toString(): String {
            // The printed name is not the class name.
            return "CardListLoaded(count=$count)"
        }
    }

    /**
     * Whenever user clicks to add a new card
     */
    object AddCardClicked : TalsaTroEvent() {
        override val key: String
            get() = "payment_credit_list_add_clicked"
    }


    /**
     * Whenever user clicks to delete a card
     */
    object DeleteCardClicked : TalsaTroEvent() {
        override val key: String
            get() = "payment_credit_list_delete_clicked"
    }


    /**
     * Whenever user clicks to edit a card
     */
    object EditCardClicked : TalsaTroEvent() {
        override val key: String
            get() = "payment_credit_list_edit_clicked"
    }


    /**
     * Whenever user click on card item
     */
    object CardItemClicked : TalsaTroEvent() {
        override val key: String
            get() = "payment_credit_list_card_clicked"
    }

    /**
     * Whenever user delete a card using list
     */
    object CardDeleted : TalsaTroEvent() {
        override val key: String
            get() = "payment_credit_list_deleted"
    }
}
