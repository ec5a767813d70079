/*
 * Defines the order-tracking analytics events as a sealed Trackable hierarchy. Each subtype hands
 * its event name to the base class, which exposes it as key. Object events inherit an empty params
 * map. Data classes override params with their fields under snake_case keys. Control-group status
 * is asked of AnalyticsEventUtils for each event instance.
 */
package analytics.events

import app.analytics3.AnalyticsEventUtils
import app.analytics3.Trackable
import app.common.util.removeNullValues

sealed class OrderTrackingEvent(
    private val event: String,
) : Trackable {
    override val key: String get() = event
    override val params: Map<String, Any> get() = emptyMap()
    /**
     * A getter, so the check runs again on every read instead of being cached.
     */
    override val isControlGroup: Boolean get() = AnalyticsEventUtils.isControlGroup(this)

    data object OrderInvitationViewed : OrderTrackingEvent(
        event = "order_invitation_viewed",
    )

    data object OrderInvitationClicked : OrderTrackingEvent(
        event = "order_invitation_clicked",
    )

    data class OrderTrackingOpened(
        val id: String,
    ) : OrderTrackingEvent("order_tracking_opened") {
        // The id is sent under the "code" key, not "id".
        override val params = mapOf("code" to this.id)
    }

    data object OrderTrackingSettingsClicked : OrderTrackingEvent(
        event = "order_tracking_settings_clicked",
    )

    data object OrderTrackingStoreClicked : OrderTrackingEvent(
        event = "order_tracking_store_clicked",
    )

    data class OrderTrackingLoaded(
        val id: String,
        val orderStatus: String,
        val orderStep: String,
        val orderCode: String,
    ) : OrderTrackingEvent("order_tracking_loaded") {
        /**
         * id goes under "code" while orderCode has its own "order_code" key, so both are sent
         * separately.
         */
        override val params = mapOf(
            "code" to id,
            "order_status" to orderStatus,
            "order_step" to orderStep,
            "order_code" to orderCode,
        )
    }

    data object OrderTrackingRatingClicked : OrderTrackingEvent(
        event = "order_tracking_rating_clicked",
    )

    data class OrderTrackingCallClicked(
        val motive: String,
        val storeName: String?,
        val storeId: String?,
    ) : OrderTrackingEvent("order_tracking_call_clicked") {
        /**
         * Store fields may be null. removeNullValues must yield the non-null Map<String, Any> that
         * params requires. For example, a null storeId leaves only call_motive and store_name.
         */
        override val params = (
            mapOf(
                "call_motive" to motive,
                "store_id" to storeId,
                "store_name" to storeName,
            )
        ).removeNullValues()
    }

    data object OrderTrackingCallShowed : OrderTrackingEvent(
        event = "order_tracking_call_showed",
    )

    data class OrderTrackingHelpClicked(
        val button: Button,
    ) : OrderTrackingEvent("order_tracking_help_clicked") {
        /**
         * Sends the button's fixed string, e.g. Page gives "button_clicked" to "page".
         */
        override val params = mapOf("button_clicked" to button.name)

        sealed class Button(val name: String) {
            object NavigationBar : Button("navigation_bar")
            object Page : Button("page")
        }
    }
}
