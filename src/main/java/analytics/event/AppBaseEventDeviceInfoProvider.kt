package analytics.event

import analytics.DeviceInfoProvider
import app.common.util.removeNullValues

data class AppBaseEventDeviceInfoProvider(
    private val model: String,
    private val osVersion: String,
    private val appVersion: String
) : DeviceInfoProvider {
    /**
     * Keeps only digits, so "2.13.0" gives 2130. A version without digits, or too long for Int,
     * yields null.
     */
    override fun getDeviceInfo(): Map<String, Any?> = mapOf(
        "user_device" to "Android",
        "deviceModel" to model,
        "os_version" to osVersion,
        "app_version" to appVersion,
        "app_version_numeric" to appVersion.filter { it.isDigit() }.toIntOrNull()
    ).removeNullValues()
}
