package br.com.jalvirel.gastro.modules.bridge.home.actionbutton

interface FloatingCampaignButtonSource {
    /**
     * Suspending, so call it from a coroutine. Null when there is no button to show.
     */
    suspend fun fetchConfig(): FloatingCampaignButtonConfig?
}
