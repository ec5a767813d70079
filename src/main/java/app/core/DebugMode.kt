package app.core

/**
 * Whether this is a debug build (AppModule.provideBuildFlavor: the package name contains "debug").
 * Debug builds fetch remote config without a minimum interval, report to the Adjust sandbox and log
 * verbosely.
 */
class DebugMode(private val enabled: Boolean) {
    fun enabled(): Boolean = enabled
}
