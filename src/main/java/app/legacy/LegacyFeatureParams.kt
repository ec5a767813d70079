/*
 * Holds build and service settings in one immutable data class; every field defaults to an empty
 * string, zero or false.
 */
package app.legacy

internal data class LegacyFeatureParams(
    val versionName: String = "",
    val versionCode: Long = 0,
    val placesSdkKey: String = "",
    val welvaLorKey: String = "",
    val debugMode: Boolean = false,
    val baseUrl: String = "",
    val apiVersion: String = "",
    val googleSignInKey: String = "",
    val jalranoAccessToken: String = "",
    val realtimeUrl: String = "",
    val jwtSecret: String = ""
)
