package analytics

/**
 * Provides device-specific information to inject into analytics events.
 */
interface DeviceInfoProvider {

    /**
     * Merged after the default attributes, so a key that matches one, such as lat, replaces it.
     */
    val deviceInfo: Map<String, Any?>
}
