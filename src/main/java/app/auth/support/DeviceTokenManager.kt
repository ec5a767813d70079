/*
 * Builds a signed JWT that describes this device. Device details are gathered lazily: the first
 * getDeviceInfo call fetches the Firebase messaging token, fills a DeviceInfo from Build fields
 * and config, and caches it in the single shared instance. buildJwt reads that cache plus the
 * stored location and signs the claims with HS256.
 */
package app.auth.support

import android.os.Build
import app.device.DeviceInfo
import br.com.jalvirel.gastro.modules.legacy.LegacyFeature
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.Tasks
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.impl.TextCodec

class DeviceTokenManager private constructor() {

    private var deviceInfo: DeviceInfo? = null

    /**
     * Tasks.await blocks the calling thread. Any failure, including a call on the main thread, is
     * swallowed and yields a null token. That null token is still cached, so later calls do not
     * retry.
     */
    private fun fetchFirebaseToken() {
        val fcmToken = runCatching {
            Tasks.await(FirebaseMessaging.getInstance().token)
        }.getOrNull()

        updateDeviceInfo(fcmToken)
    }

    fun updateDeviceInfo(firebaseToken: String?) {
        deviceInfo = DeviceInfo(firebaseToken).apply {
            deviceName = Build.MANUFACTURER + " " + Build.MODEL
            deviceVersion = Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"
            deviceModel = Build.DEVICE
            appVersion = LegacyFeature.getConfig().versionName
        }
    }

    /**
     * Claims are null when no info is available. The configured secret is Base64-encoded before it
     * is used as the signing key.
     */
    fun buildJwt(): String {
        val info = getDeviceInfo()
        return Jwts.builder()
            .setSubject("token")
            .claim("token", info?.token)
            .claim("os", info?.os)
            .claim("device_name", info?.deviceName)
            .claim("device_version", info?.deviceVersion)
            .claim("device_model", info?.deviceModel)
            .claim("app_version", info?.appVersion)
            .claim("lat", LocationPreferences.locationLatitude)
            .claim("lng", LocationPreferences.locationLongitude)
            .signWith(SignatureAlgorithm.HS256, TextCodec.BASE64.encode(LegacyFeature.getConfig().jwtSecret))
            .compact()
    }

    companion object {

        private val instance = DeviceTokenManager()

        fun getInstance(): DeviceTokenManager {
            return instance
        }
    }

    fun getDeviceInfo(): DeviceInfo? {
        if (deviceInfo == null) {
            fetchFirebaseToken()
        }
        return deviceInfo
    }
}
