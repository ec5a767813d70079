/*
 * Builds CleverTap analytics objects for injection: createCleverTapApi gets the SDK's default
 * instance, and createAnalyticsTracker combines an attributes provider, three mappers, that
 * instance and the debug mode into a CleverTapAnalytics, which it returns as an AnalyticsService.
 * Because the instance is nullable, the first result can be passed directly as the second's
 * cleverTapApi argument.
 */
package app.analytics4

import android.content.Context
import analytics.clevertap.CleverTapAnalytics
import analytics.clevertap.CleverTapChargedEvent
import app.analytics3.AnalyticsService
import app.analytics3.AttributesProvider
import app.analytics3.UserIdentification
import app.analytics5.AnalyticsOrderEvent
import app.core.DebugMode
import mapper.Mapper
import com.clevertap.android.sdk.CleverTapAPI

interface CleverTapModule {
    companion object Factories {
        /**
         * The return type is nullable, so callers must accept a missing instance.
         */
        fun createCleverTapApi(context: Context): CleverTapAPI? {
            return CleverTapAPI.getDefaultInstance(context)
        }

        fun createAnalyticsTracker(
            basePropertiesProvider: AttributesProvider,
            trackeableParamsToCleverTap: Mapper<Map<String, Any>, Map<String, Any>>,
            purchaseToClevertapCharged: Mapper<AnalyticsOrderEvent, CleverTapChargedEvent>,
            identificationToCleverTap: Mapper<UserIdentification, Map<String, Any>>,
            cleverTapApi: CleverTapAPI?,
            debugMode: DebugMode
        ): AnalyticsService {
            // Named arguments make the order differ harmlessly from the parameter list.
            return CleverTapAnalytics(
                basePropertiesProvider = basePropertiesProvider,
                identificationToCleverTap = identificationToCleverTap,
                purchaseToClevertapCharged = purchaseToClevertapCharged,
                trackeableParamsToCleverTap = trackeableParamsToCleverTap,
                cleverTapApi = cleverTapApi,
                debugMode = debugMode
            )
        }
    }
}
