/*
 * Describes one campaign button; the appearance interval defaults to 7200 seconds (two hours).
 */
package br.com.jalvirel.gastro.modules.bridge.home.actionbutton

data class FloatingCampaignButtonConfig(
    val deeplink: String = "",
    val imageUrl: String? = null,
    val actionName: String? = null,
    val appearanceIntervalInSeconds: Long = appearanceInterval
)
