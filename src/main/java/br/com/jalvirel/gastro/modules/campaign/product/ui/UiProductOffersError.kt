/*
 * Error for display: a plain message or string resource, plus an optional icon.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

data class UiProductOffersError(
    val message: String? = null,
    val messageRes: Int? = null,
    val iconRes: Int? = null
)
