package app.device

/** What DeviceTokenManager signs into the X-DM-DeviceInfo token: the push token and the device. */
class DeviceInfo(val token: String?) {
    val os: String = "android"
    var deviceName: String? = null
    var deviceVersion: String? = null
    var deviceModel: String? = null
    var appVersion: String? = null
}
