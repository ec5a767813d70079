/*
 * Turns a remote banner-mosaic component into a mosaic section made of rows of clickable banners.
 * The optional header goes to SectionHeaderMapper together with the component, so the header's
 * click event gets this component's type and id. Each banner gets its own click event built from
 * its analytics JSON.
 */
package app.home.mapper2

import android.net.Uri
import app.common.util.removeNullValues
import app.home.model2.BannerMosaicSection
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteBannerMosaicComponent
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner
import mapper.Mapper
import home.events.HomeActionableEvent
import app.json.toMap

/**
 * Maps [RemoteBannerMosaicComponent] to [BannerMosaicSection].
 *
 * Returns null when no row is available. Banners whose deeplink lacks a scheme or host are
 * dropped, and rows left without banners are dropped too.
 */
object BannerSectionMapper2 : Mapper<RemoteBannerMosaicComponent, BannerMosaicSection?> {
    override fun map(from: RemoteBannerMosaicComponent): BannerMosaicSection? {
        // Entries whose value is null are skipped, so a component with three entries, one of them
        // null, starts with two rows.
        val availableRows = from.data.mapNotNull { it.value }
        // This check runs before banners are filtered, so if every row loses all its banners, the
        // result is a section with an empty row list, not null.
        if (availableRows.isEmpty()) return null

        return BannerMosaicSection(
            type = from.type,
            id = from.id,
            header = from.sectionHeader?.value?.let {
                // Passing `from` lets the header's click event carry this component's type and id.
                SectionHeaderMapper.map(RemoteSectionHeaderData(it, from))
            },
            rows = availableRows.map { row ->
                BannerMosaicSection.MosaicRow(
                    banners = row.rowItems.mapNotNull { item ->
                        val parsedUri = runCatching { Uri.parse(item.deeplink) }.getOrNull()
                        // If `Uri.parse` throws, `runCatching` turns that into null, so a bad
                        // deeplink drops the banner instead of failing the whole section. A bare
                        // path with no scheme, or a scheme with no host, is also dropped.
                        if (parsedUri == null || parsedUri.scheme.isNullOrEmpty() || parsedUri.host.isNullOrEmpty()) {
                            null
                        } else {
                            // If `analytics.value` is null, the event gets an empty parameter map.
                            // Otherwise null-valued entries are removed from the converted JSON
                            // map.
                            Banner(
                                imageUrl = item.imageUrl,
                                uri = parsedUri,
                                analyticsEvent = HomeActionableEvent(
                                    event = "mosaic_item_click",
                                    parameters = item.analytics.value
                                        ?.toMap()
                                        ?.removeNullValues()
                                        .orEmpty(),
                                ),
                            )
                        }
                    },
                )
            }.filter { it.banners.isNotEmpty() },
        )
    }
}
