/*
 * Sends events and user identity to Firebase Analytics, merging base attributes from the provider
 * into each ordinary event before converting the params to a Bundle. Order events go to
 * trackPurchase, which logs the order under its own key with allow-listed checkout params added,
 * and may log a second purchase event built from the mapped FirebasePurchaseEvent.
 */
package app.analytics.firebase

import app.common.util.removeNullValues
import android.content.Context
import android.os.Bundle
import app.analytics3.AnalyticsService
import app.analytics3.AttributesProvider
import app.analytics3.Destination
import app.analytics3.Trackable
import app.analytics3.UserIdentification
import app.analytics5.AnalyticsOrderEvent
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import com.google.firebase.analytics.FirebaseAnalytics
import mapper.Mapper

internal class FirebaseTracker(
    context: Context,
    private val basePropertiesProvider: AttributesProvider,
    private val purchaseToFirebasePurchase: Mapper<AnalyticsOrderEvent, FirebasePurchaseEvent>,
    private val trackeableParamsToFirebase: Mapper<Map<String, Any>, Bundle>,
    private val remoteConfigProvider: ConfigStore
) : AnalyticsService {

    private var analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override val id: Destination = Destination.Firebase

    /**
     * Evaluated on each access rather than cached at construction.
     */
    private val isPurchaseTrackingEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean("is_firebase_purchase_tracking_enabled")

    private fun trackPurchase(purchase: AnalyticsOrderEvent) {
        val firebasePurchase = purchaseToFirebasePurchase.map(purchase)
        // In the + chain later maps win on duplicate keys, so checkout params override order
        // params, which override base attributes.
        analytics.logEvent(
            purchase.key,
            trackeableParamsToFirebase.map(basePropertiesProvider.attributes + purchase.params.removeNullValues() + FirebaseParams.checkoutFirebaseParams(firebasePurchase))
        )

        // Both the remote flag and the control-group mark must hold for the second event.
        if (isPurchaseTrackingEnabled && purchase.isControlGroup) {
            // This event carries only the purchase params, without base attributes.
            analytics.logEvent(firebasePurchase.key, trackeableParamsToFirebase.map(firebasePurchase.params))
        }
    }

    override suspend fun identify(identification: UserIdentification) {
        // A blank identity skips both the user id and all trait properties.
        if (identification.identity.isNotBlank()) {
            analytics.setUserId(identification.identity)
            identification.traits.forEach { (key, value) ->
                analytics.setUserProperty(FirebaseParams.firebasefy(key), value.toString())
            }
        }
    }

    override suspend fun trackEvent(trackeable: Trackable) {
        when (trackeable) {
            is AnalyticsOrderEvent -> trackPurchase(trackeable)
            else -> analytics.logEvent(
                trackeable.key,
                trackeableParamsToFirebase.map(basePropertiesProvider.attributes + trackeable.params.removeNullValues())
            )
        }
    }
}
