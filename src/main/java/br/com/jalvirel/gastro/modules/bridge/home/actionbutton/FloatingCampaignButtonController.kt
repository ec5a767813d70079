/*
 * Exposes the button's config and enabled state; refresh and trackImpression suspend, dismiss does
 * not.
 */
package br.com.jalvirel.gastro.modules.bridge.home.actionbutton

interface FloatingCampaignButtonController {
    val config: FloatingCampaignButtonConfig?
    val isEnabled: Boolean

    suspend fun refresh()
    suspend fun trackImpression()
    fun dismiss()
}
