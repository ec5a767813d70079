/*
 * Defines the app-open analytics events as one sealed family, each giving a fixed event name
 * through key and its values through params. Most events are singletons that send no values of
 * their own and use the inherited params default. AppOpened builds its values from the launch
 * type, location permission, first-launch flag and launching Intent. The two variant events each
 * send one boolean.
 */
package app.analytics2

import android.content.Intent
import app.analytics3.Trackable
import app.common.util.removeNullValues

/**
 * Each event gives an analytics name through key and its parameters through params.
 */
sealed interface AppOpenEvent : Trackable {

    /** The events without parameters of their own send none. */
    fun computeProperties(): Map<String, Any?> = emptyMap()

    /**
     * Equality, hashing and text form are written by hand over the four constructor values,
     * because this is a plain class rather than a data class.
     */
    class AppOpened(
        private val type: AppOpenedType,
        private val locationPermissionStatus: LocationPermissionStatus,

        /**
         * Whether the user is opening the app for the first time.
         */
        private val isFirstLaunch: Boolean,

        private val intent: Intent?,
    ) : AppOpenEvent {

        override val key: String
            get() = "app_open"

        // Null when there is no Intent, no data URI, or the URI text is blank.
        private val launchUrl: String?
            get() = intent?.dataString?.takeIf(String::isNotBlank)

        // Joins only the extra key names, not their values, in the Bundle's key order. For
        // example, keys a and b give "a,b". Empty extras give an empty string, which takeIf turns
        // into null.
        private val launchOptions: String?
            get() = intent?.extras?.keySet()?.joinToString(",")?.takeIf(String::isNotBlank)

        // Built once during construction, so launchUrl and launchOptions read the Intent at that
        // moment. A later change to the Intent's data or extras never reaches params.
        private val properties: Map<String, Any?> = removeNullValues(
            mapOf(
                "type" to type.name,
                "device_location_permission_status" to locationPermissionStatus.toString(),
                "is_first_launch" to isFirstLaunch,
                "launch_url" to launchUrl,
                "launch_options" to launchOptions
            )
        )

        override val params: Map<String, Any?> get() = properties

        // Two events are equal only when all four constructor values match; the Intent is compared
        // through its own equals.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppOpened) return false

            if (type != other.type) return false
            if (locationPermissionStatus != other.locationPermissionStatus) return false
            if (isFirstLaunch != other.isFirstLaunch) return false
            if (intent != other.intent) return false

            return true
        }

        // Combines the same four values as equals, so equal events hash alike; a null Intent adds
        // 0.
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + locationPermissionStatus.hashCode()
            result = 31 * result + isFirstLaunch.hashCode()
            result = 31 * result + (intent?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "AppOpened(type=$type, locationPermissionStatus=$locationPermissionStatus, isFirstLaunch=$isFirstLaunch, intent=$intent)"


        // Each object's name is the text sent as the type value, so renaming it changes the
        // reported data.
        sealed interface AppOpenedType {
            val name: String

            data object Launch : AppOpenedType {
                override val name: String = "launch"
            }

            data object Background : AppOpenedType {
                override val name: String = "background"
            }
        }

        // toString supplies the reported permission status text, so these overrides define the
        // values that are sent.
        sealed interface LocationPermissionStatus {
            object Allowed : LocationPermissionStatus {
                override fun toString(): String = "ALLOWED"
            }

            object NotAllowed : LocationPermissionStatus {
                override fun toString(): String = "NOT_ALLOWED"
            }
        }
    }


    data object AppFirstOpened : AppOpenEvent {
        override val key: String get() = "app_first_open"
        /**
         * Uses the params default inherited from Trackable, as do the other singleton events
         * below.
         */
        override val params: Map<String, Any?> get() = super.params

        override fun toString(): String = "AppOpenedForTheFirstTime"
    }

    data object LaunchScreenAnimationStarted : AppOpenEvent {
        override val key: String get() = "launch_screen_start_animation"
        override val params: Map<String, Any?> get() = super.params
    }

    data object LaunchScreenAnimationEnded : AppOpenEvent {
        override val key: String get() = "launch_screen_end_animation"
        override val params: Map<String, Any?> get() = super.params
    }

    data object LaunchScreenOpened : AppOpenEvent {
        override val key: String get() = "launch_screen_opened"
        override val params: Map<String, Any?> get() = super.params

        override fun toString(): String = "LaunchScreenOpened"
    }

    data object LoginOpened : AppOpenEvent {
        override val key: String get() = "login_opened"
        override val params: Map<String, Any?> get() = super.params

        override fun toString(): String = "LoginOpened"
    }


    /* Variants */

    /**
     * Whether the user is using the skip login variant.
     */
    data class SkipLoginVariant(val isVariant: Boolean) : AppOpenEvent {
        override val key: String get() = "appopen_variant_skip_login"
        /**
         * Sends one entry, is_variant mapped to the flag; CouponListVariant below has the same
         * shape.
         */
        override val params: Map<String, Any?> get() = mapOf("is_variant" to isVariant)

        override fun toString(): String = "AppOpenSkipLoginVariant(isVariant=$isVariant)"
    }

    /**
     * Whether the user is using the coupon list variant.
     */
    data class CouponListVariant(val isVariant: Boolean) : AppOpenEvent {
        override val key: String get() = "appopen_variant_couponlist"
        override val params: Map<String, Any?> get() = mapOf("is_variant" to isVariant)

        override fun toString(): String = "AppOpenCouponListVariant(isVariant=$isVariant)"
    }
}
