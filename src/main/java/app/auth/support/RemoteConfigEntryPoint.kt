package app.auth.support

import app.remoteconfig.ConfigStore

/**
 * Resolved by ThemeManager.init through EntryPointAccessors, and supplies the ConfigStore.
 */
internal interface RemoteConfigEntryPoint {
    fun getRemoteConfig(): ConfigStore
}
