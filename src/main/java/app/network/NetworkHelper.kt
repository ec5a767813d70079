package app.network

/** Tells whether the device is online. */
interface NetworkHelper {
    val isConnected: Boolean

    fun isNetworkAvailable(): Boolean = isConnected
}
