/*
 * Sends app analytics to Adjust, gated by a remote-config flag. Construction builds an
 * AdjustConfig whose environment and log level follow debug mode. It then launches an async setup
 * that reads the flag, enables or disables the SDK, attaches the attribution listener, creates the
 * SDK, registers the activity callbacks and adds the customer id. Tracked events are looked up by
 * key in a token map, and only keys with a token become Adjust events. Attribution changes are
 * mapped and stored in the attribution holder.
 */
package br.com.jalvirel.gastro.modules.analytics.adjust

import android.app.Activity
import android.app.Application
import android.content.Context

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel

import app.core.DebugMode
import mapper.Mapper

import scope.ApplicationScopeProvider

import kotlinx.coroutines.launch

import app.analytics3.AnalyticsService
import app.analytics3.AttributesProvider
import app.analytics3.AttributionHolder
import app.analytics3.Destination
import app.analytics3.IdentifierSource
import app.analytics3.Trackable
import app.analytics3.UserAttribution
import app.analytics3.UserIdentification

import app.adjust.AdjustUserIdentification
import app.adjust.EventTokenMapProvider
import app.adjust.ValueSupplier

import app.analytics5.AnalyticsOrderEvent

import timber.log.Timber

import app.remoteconfig.ConfigStore

class AdjustTracker(
  context: Context,
  private val adjustToUserAttribution: Mapper<AdjustAttribution, UserAttribution>,
  private val identificationToAdjust: Mapper<UserIdentification, AdjustUserIdentification>,
  private val userAttributionManager: AttributionHolder,
  private val basePropertiesProvider: AttributesProvider,
  private val adjustEventTokenMapProvider: EventTokenMapProvider,
  private val customerIdProvider: IdentifierSource,
  private val remoteConfigProvider: ConfigStore,
  private val debugMode: DebugMode,
  adjustTokenProvider: ValueSupplier,
  applicationScopeProvider: ApplicationScopeProvider
) : AnalyticsService {

  /**
   * Debug builds report to the sandbox environment and all others to production.
   */
  private val environment = if (debugMode.enabled()) {
    AdjustConfig.ENVIRONMENT_SANDBOX
  } else {
    AdjustConfig.ENVIRONMENT_PRODUCTION
  }

  /**
   * The last argument is true exactly when init sets the SUPRESS log level, that is, outside debug
   * mode.
   */
  private val adjustConfig =
    AdjustConfig(context, adjustTokenProvider.get(), environment, !debugMode.enabled())

  override val id: Destination = Destination.Adjust

  /**
   * This is re-read from the provider on every access, so token changes apply to the next event
   * sent.
   */
  private val eventTokenMap: Map<String, String> get() = adjustEventTokenMapProvider.eventTokenMap

  init {
    adjustConfig.setLogLevel(if (debugMode.enabled()) LogLevel.VERBOSE else LogLevel.SUPRESS)
    // Setup runs in the application coroutine scope because reading the remote flag suspends, so
    // the constructor returns before the SDK is created.
    applicationScopeProvider.coroutineScope.launch { initialize(context) }
  }

  private suspend fun initialize(context: Context) {
    val isAdjustEnabled = isAdjustEnabled()

    Timber.d("Adjust is enabled: $isAdjustEnabled")

    Adjust.setEnabled(isAdjustEnabled)

    // When the flag is off, the SDK is disabled and never created, and no listener or activity
    // callbacks are installed.
    if (!isAdjustEnabled) return

    Timber.d("Adjust Setting attribution listener ")

    // The listener is set before Adjust.onCreate so it is part of the config the SDK starts with.
    adjustConfig.setOnAttributionChangedListener { attribution ->
      onAttributionChanged(attribution)
    }

    Adjust.onCreate(adjustConfig)
    (context.applicationContext as Application).registerActivityLifecycleCallbacks(
      AdjustLifecycleCallbacks()
    )

    val customerId = customerIdProvider.getIdentifier()
    if (customerId != null) {
      setUserCustomerId(customerId)
    }
  }

  private fun onAttributionChanged(attribution: AdjustAttribution) {
    val userAttribution = adjustToUserAttribution.map(attribution)
    userAttributionManager.setAttribution(userAttribution)
  }

  /**
   * The flag is read with true as its default value.
   */
  private suspend fun isAdjustEnabled(): Boolean =
    remoteConfigProvider.getOrDefault("is_adjust_enabled", true)

  private suspend fun setUserCustomerId(id: String) {
    if (isAdjustEnabled()) {
      // The customer id is attached as a session partner parameter under the clevertapId key.
      Adjust.getDefaultInstance().addSessionPartnerParameter("clevertapId", id)
    }
  }

  private fun sendEvent(trackeable: Trackable) {
    val eventToken = eventTokenMap[trackeable.key]

    // Events without a mapped Adjust token are not sent.
    eventToken?.let {
      val adjustEvent = AdjustEvent(eventToken)
      (basePropertiesProvider.attributes + trackeable.params).forEach { (key, value) ->
        adjustEvent.addCallbackParameter(key, value.toString())
      }

      // Order events also carry their order id and their revenue with its currency code.
      if (trackeable is AnalyticsOrderEvent) {
        adjustEvent.setOrderId(trackeable.orderId)
        adjustEvent.setRevenue(trackeable.value, trackeable.currencyCode)
      }

      Adjust.getDefaultInstance().trackEvent(adjustEvent)
    }
  }

  override suspend fun startSession(activity: Activity) {
    val intent = activity.intent
    // The launch intent's data URI is passed to Adjust for deep-link handling. This is skipped
    // when the flag is off or there is no intent.
    if (isAdjustEnabled() && intent != null) {
      Adjust.getDefaultInstance().appWillOpenUrl(intent.data, activity)
    }
  }

  override suspend fun setLocation(lat: Double, lng: Double) {
  }

  override suspend fun identify(identification: UserIdentification) {
    // The mapped identification goes through the same token lookup, so it is sent only if its key
    // has a token.
    sendEvent(identificationToAdjust.map(identification))
  }

  override suspend fun trackEvent(trackeable: Trackable) {
    if (!isAdjustEnabled()) return
    sendEvent(trackeable)
  }

  override suspend fun initialize(token: String, context: Context) {
    if (isAdjustEnabled()) {
      // The push token is forwarded to Adjust only while the flag is on.
      Adjust.getDefaultInstance().setPushToken(token, context)
    }
  }
}
