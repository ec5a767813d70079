/*
 * Renders a banner mosaic as stacked rows whose banners share each row's width equally; every
 * banner draws at a fixed 87dp height and reports clicks through the one shared callback.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.mosaic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.model2.SectionDefaults
import app.home.model2.BannerMosaicSection
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner

/**
 * Padding defaults to SectionDefaults.padding, and clicks do nothing unless onBannerClick is
 * given.
 */
@Composable
fun BannerMosaic(
    modifier: Modifier = Modifier,
    mosaicSection: BannerMosaicSection,
    contentPadding: PaddingValues = SectionDefaults.padding,
    onBannerClick: ((banner: Banner) -> Unit) = {},
) {
    // Padding wraps the whole mosaic rather than each row, and rows sit 8dp apart.
    Column(
        modifier = modifier.padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty rows list leaves only the padded, empty Column.
        mosaicSection.rows.forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f splits width evenly, so three banners each get a third of what remains
                // after two 8dp gaps.
                row.banners.forEach { banner ->
                    Banner(
                        modifier = Modifier.weight(1f),
                        banner = banner,
                        format = Banner.Format.FixedHeight(height = 87.dp),
                        onClick = onBannerClick,
                    )
                }
            }
        }
    }
}
