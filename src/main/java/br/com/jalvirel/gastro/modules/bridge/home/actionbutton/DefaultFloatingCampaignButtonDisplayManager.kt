package br.com.jalvirel.gastro.modules.bridge.home.actionbutton

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

class DefaultFloatingCampaignButtonDisplayManager(
    private val dataStore: DataStore<Preferences>,
    private val floatingCampaignButtonConfigProvider: FloatingCampaignButtonSource,
) : FloatingCampaignButtonController {

    override var config: FloatingCampaignButtonConfig? = null
        private set

    private var dismissed = false
    private var lastSeen: Long? = null
    private var now: Long? = null

    /**
     * Runs once per instance. lastSeen is read here only; trackImpression never refreshes it, so
     * isEnabled keeps using the stored value from before this session.
     */
    override suspend fun refresh() {
        lastSeen = try {
            dataStore.data.first()[lastSeenKey]
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        config = floatingCampaignButtonConfigProvider.fetchConfig()
    }

    override fun dismiss() {
        dismissed = true
    }

    override suspend fun trackImpression() {
        // now only marks whether a display was recorded; repeated calls write the timestamp once
        // per instance.
        if (now == null) {
            val ms = System.currentTimeMillis()
            now = ms
            dataStore.updateData { preferences ->
                preferences.toMutablePreferences().apply {
                    this[lastSeenKey] = ms
                }
            }
        }
    }

    override val isEnabled: Boolean
        get() {
            if (dismissed || config == null) return false

            // Shown again only once the configured interval has passed since it was last displayed
            val previous = lastSeen ?: return true
            val cfg = config ?: return true

            val current = System.currentTimeMillis()
            val delta = current - previous
            // For example, 3600 seconds gives 3,600,000 ms, so a button last seen 2,000,000 ms ago
            // stays hidden. A clock set backwards makes delta negative and also keeps it hidden.
            val intervalMs = cfg.appearanceIntervalInSeconds * 1000L

            return delta >= intervalMs
        }
}
