/*
 * Exposes the campaign banner header, which only passes the given modifier and banner on to
 * DefaultBannerHeader.
 */
package br.com.jalvirel.gastro.modules.campaign.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import campaign.CampaignProductsResponse
import br.com.jalvirel.gastro.modules.campaign.ui.widgets.DefaultBannerHeader

@Composable
fun BannerHeader(modifier: Modifier, banner: CampaignProductsResponse) {
    DefaultBannerHeader(modifier, banner)
}
