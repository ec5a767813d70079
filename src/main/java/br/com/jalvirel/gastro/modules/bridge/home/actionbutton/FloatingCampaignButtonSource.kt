package br.com.jalvirel.gastro.modules.bridge.home.actionbutton

interface FloatingCampaignButtonSource {
    /**
     * Suspending, so call it from a coroutine. It always returns a non-null config.
     */
    suspend fun fetchConfig(): FloatingCampaignButtonConfig
}
