/*
 * Builds the default attributes attached to analytics events: location coordinates, a logged-in
 * flag and the UTM origin and campaign, merged with device info. The session id, state and city
 * are then added when present. The map is rebuilt on every read of attributes, so it reflects the
 * current session and location preferences at that moment.
 */
package analytics

import app.analytics3.AttributesProvider
import app.attribution.UtmStorage
import app.auth.support.LocationPreferences
import app.common.util.removeNullValues
import session.UserSession
import auth.AuthState

/**
 * Provides default attributes to analytics events automatically.
 */
class AnalyticsParamsProvider(
    private val utmStorage: UtmStorage,
    private val userSessionProvider: AuthState,
    private val deviceInfoProvider: DeviceInfoProvider,
) : AttributesProvider {

    /**
     * Yields the redirect target only while isGuestAllowed() is true; otherwise it is null and no
     * id is attached.
     */
    private val currentSession: UserSession?
        get() {
            val session = userSessionProvider.redirectTarget
            return if (session == null || !userSessionProvider.isGuestAllowed()) {
                null
            } else {
                session
            }
        }

    override val attributes: Map<String, Any> get() {
        val baseValues = mapOf(
            "lat" to LocationPreferences.locationLatitude,
            "long" to LocationPreferences.locationLongitude,
            "isLoggedIn" to userSessionProvider.isGuestAllowed(),
            "app_utm_origin" to utmStorage.getOrigin(),
            "app_utm_campaign" to utmStorage.getCampaign(),
        )
            .plus(deviceInfoProvider.deviceInfo)
            .removeNullValues()
            .toMutableMap()

        currentSession?.let {
            baseValues["id"] = it.id
        }
        LocationPreferences.locationState?.let { baseValues["state"] = it }
        LocationPreferences.locationCity?.let { baseValues["city"] = it }
        return baseValues
    }
}
