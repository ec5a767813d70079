/*
 * Lays out a campaign banner as a horizontally centered column: a full-width image, then the bold
 * title, then an optional subtitle. Every value shown is read from the CampaignProductsResponse
 * passed in, and the function keeps no state of its own.
 */
package br.com.jalvirel.gastro.modules.campaign.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import campaign.CampaignProductsResponse
import app.cache.ImageCacheConfiguration
import app.theme.DMTheme
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

@Composable
fun DefaultBannerHeader(
    modifier: Modifier = Modifier,
    banner: CampaignProductsResponse,
) {
    // The caller's modifier applies only to the outer Column; each child builds its own modifier
    // from a fresh Modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is cropped to fill the full width, with the placeholder drawable and the
        // all-enabled cache configuration handed to AsyncImage; it has no content description.
        AsyncImage(
            url = banner.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            placeholder = painterResource(id = R.drawable.placeholder),
            cacheConfiguration = ImageCacheConfiguration.ALL_ENABLED,
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = banner.title,
            style = DMTheme.typography.h6.copy(
                color = DMTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold
            )
        )
        // Empty or whitespace-only subtitles skip both the spacer and the text, so a title-only
        // banner ends without an extra 4dp gap.
        if (!banner.subtitle.isBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = banner.subtitle,
                style = DMTheme.typography.body1.copy(
                    color = DMTheme.colors.textSecondary
                )
            )
        }
    }

}
