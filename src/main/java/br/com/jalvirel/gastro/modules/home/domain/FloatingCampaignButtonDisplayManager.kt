package br.com.jalvirel.gastro.modules.home.domain

/**
 * Decides when the home floating campaign button may show: once per session per campaign, and
 * again only after the campaign's interval has passed.
 */
interface FloatingCampaignButtonDisplayManager {
    data class Campaign(val id: String, val intervalInSeconds: Int)

    suspend fun shouldShow(campaign: Campaign): Boolean

    /** Stores when the campaign was shown. */
    suspend fun markShown(id: String)

    /** Keeps the campaign hidden for the rest of this session. */
    suspend fun dismiss(id: String)
}
