/*
 * Decides whether a floating campaign button may show. It is blocked once dismissed in this
 * instance and otherwise shows only after its interval has passed since the time stored in
 * preferences. markShown stores that time under a per-id key, while dismiss only records the id in
 * memory.
 */
package br.com.jalvirel.gastro.modules.home.domain

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import storage.PreferencesStorage
import java.time.Clock

class PreferencesFloatingCampaignButtonDisplayManager(
    private val storage: PreferencesStorage,
) : FloatingCampaignButtonDisplayManager {

    /**
     * Held in memory only, so dismissals are lost when this instance is recreated.
     */
    private val displayedIds = mutableSetOf<String>()

    override suspend fun shouldShow(
        floatingButton: FloatingCampaignButtonDisplayManager.Campaign,
    ): Boolean {
        val id = floatingButton.id
        val cooldownSeconds = floatingButton.intervalInSeconds

        if (displayedIds.contains(id)) return false

        return storage.getData().map { preferences ->
            val lastDisplayed = preferences[longPreferencesKey("${id}_lastDisplayedTime")] ?: 0L
            val currentTime = Clock.systemDefaultZone().millis()
            // For example, with a 60-second interval and a last show at time T, this stays false
            // until more than 60000 ms after T; an id never shown reads 0 and passes.
            val collum = (currentTime - lastDisplayed) > cooldownSeconds * 1000
            collum
        }.first()
    }

    /**
     * Persists the time only; the session mark comes from dismiss.
     */
    override suspend fun markShown(id: String) {
        val currentTime = Clock.systemDefaultZone().millis()
        storage.updateData { preferences ->
            preferences[longPreferencesKey("${id}_lastDisplayedTime")] = currentTime
        }
    }

    override suspend fun dismiss(id: String) {
        displayedIds.add(id)
    }
}
