/*
 * Supplies session settings from the app's manifest meta-data, which is read once when the
 * provider is built. Each property returns null when its key is absent, so callers can tell an
 * unset value from a false or zero one.
 */
package app.sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ManifestSessionConfigProvider(
    context: Context
) : SessionConfigProvider {

    /**
     * A missing meta-data bundle is replaced by an empty one, so every property below reports null
     * instead of failing.
     */
    private val metaData: Bundle = context
        .packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData ?: Bundle.EMPTY

    override val sessionEnabled: Boolean?
        get() = if (metaData.containsKey("firebase_sessions_enabled")) {
            metaData.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }

    override val sessionRestartTimeout: Duration?
        get() = if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The stored whole number is taken as seconds; for example, 1800 becomes a 30-minute
            // duration.
            metaData.getInt("firebase_sessions_sessions_restart_timeout")
                .toDuration(DurationUnit.SECONDS)
        } else {
            null
        }

    override val sessionSamplingRate: Double?
        get() = if (metaData.containsKey("firebase_sessions_sampling_rate")) {
            metaData.getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }

    private companion object
}
