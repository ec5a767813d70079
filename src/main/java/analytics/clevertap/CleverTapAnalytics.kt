/*
 * Forwards the app's analytics calls to the CleverTap SDK: location updates, profile
 * identification, tracked events and the push token. Every SDK call goes through the nullable
 * cleverTapApi, so without an instance each method does nothing. The SDK log level is set once, at
 * construction, from DebugMode. Events send the provider's base attributes merged with the mapped
 * event params, and order events flagged as control group also send a charged event.
 */
package analytics.clevertap

import app.common.util.removeNullValues
import android.content.Context
import android.location.Location
import app.analytics3.AnalyticsService
import app.analytics3.AttributesProvider
import app.analytics3.Destination
import app.analytics3.Trackable
import app.analytics3.UserIdentification
import app.analytics5.AnalyticsOrderEvent
import app.core.DebugMode
import mapper.Mapper
import com.clevertap.android.sdk.CleverTapAPI

class CleverTapAnalytics(
  private val basePropertiesProvider: AttributesProvider,
  private val identificationToCleverTap: Mapper<UserIdentification, Map<String, Any>>,
  private val purchaseToClevertapCharged: Mapper<AnalyticsOrderEvent, CleverTapChargedEvent>,
  private val trackeableParamsToCleverTap: Mapper<Map<String, Any>, Map<String, Any>>,
  private val cleverTapApi: CleverTapAPI?,
  private val debugMode: DebugMode,
) : AnalyticsService {

  private val analyticsId: Destination = Destination.CleverTap

  init {
    applyDebugMode()
  }

  override val id: Destination get() = analyticsId

  override suspend fun setLocation(lat: Double, lng: Double) {
    // Reuses the SDK's last known location when there is one, otherwise a new Location with
    // provider "passive", and then overwrites only its coordinates.
    val location = cleverTapApi?.location ?: Location("passive")
    location.latitude = lat
    location.longitude = lng
    cleverTapApi?.setLocation(location)
  }

  override suspend fun identify(identification: UserIdentification) {
    // Skips blank identities, so no profile is pushed without an identity.
    if (identification.identity.isNotBlank()) {
      cleverTapApi?.pushProfile(identificationToCleverTap.map(identification))
    }
  }

  override suspend fun trackEvent(trackeable: Trackable) {
    // Null params are removed before mapping, and on a duplicate key the event param wins over the
    // base attribute, e.g. base {screen=a} + params {screen=b} gives screen=b.
    cleverTapApi?.pushEvent(
      trackeable.key,
      basePropertiesProvider.attributes + trackeableParamsToCleverTap.map(trackeable.params.removeNullValues())
    )

    if (trackeable is AnalyticsOrderEvent) {
      if (trackeable.isControlGroup) {
        val charged =
          purchaseToClevertapCharged.map(trackeable)
        // Failures while pushing the charged event are ignored
        runCatching {
          cleverTapApi?.pushChargedEvent(charged.chargeDetails, charged.chargeItems)
        }
      }
    }
  }

  override suspend fun initialize(token: String, context: Context) {
    cleverTapApi?.pushFcmRegistrationId(token, true)
  }

  private fun applyDebugMode() {
    if (debugMode.enabled()) {
      CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.VERBOSE)
    } else {
      CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF)
    }
  }
}
