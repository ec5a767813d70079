/*
 * Supplies a fixed device and app description as a string-keyed map, built from the three
 * constructor values and passed through removeNullValues.
 */
package analytics.event

import analytics.DeviceInfoProvider
import app.common.util.removeNullValues

data class AppBaseEventDeviceInfoProvider(
    private val deviceModel: String,
    private val systemVersion: String,
    private val appVersion: String
) : DeviceInfoProvider {
    /**
     * The getter builds a new map on each access; app_version_numeric keeps only the digits of
     * appVersion, so "2.14.1" becomes 214, while no digits or too many for an Int make toIntOrNull
     * yield null.
     */
    override val deviceInfo: Map<String, Any?> get() = mapOf(
        "user_device" to "Android",
        "deviceModel" to deviceModel,
        "os_version" to systemVersion,
        "app_version" to appVersion,
        "app_version_numeric" to appVersion.filter { it.isDigit() }.toIntOrNull()
    ).removeNullValues()
}
