package app.home.mapper2

import android.net.Uri
import app.common.util.removeNullValues
import app.home.model2.LegacyBannersAndBadgesSection
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteOldBannerComponent
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner
import mapper.Mapper
import home.badge.Badge
import home.events.HomeActionableEvent
import app.json.toMap

/**
 * Mapper from [RemoteOldBannerComponent] to [LegacyBannersAndBadgesSection].
 *
 * Returns null when `data.value` is null. Inside a non-null `data`, banner and badge items whose
 * deeplink lacks a scheme or host are dropped.
 */
object OldBannerSectionMapper : Mapper<RemoteOldBannerComponent, LegacyBannersAndBadgesSection?> {

    override fun map(from: RemoteOldBannerComponent): LegacyBannersAndBadgesSection? {
        // `data.value == null` means no section to render.
        val data = from.data.value ?: return null

        return LegacyBannersAndBadgesSection(
            id = from.id,
            type = from.type,
            // `remoteSectionHeader.value == null` means no header to render.
            header = from.sectionHeader?.value?.let {
                // Passing `from` ties the header's click event to this component's type and id.
                SectionHeaderMapper.map(RemoteSectionHeaderData(it, from))
            },
            // Banners with an invalid deeplink are dropped.
            banners = data.banners.mapNotNull { it.value }.mapNotNull { banner ->
                val parsedUri = runCatching { Uri.parse(banner.deeplink) }.getOrNull()
                // A deeplink counts as invalid when `Uri.parse` throws or the result has an empty
                // scheme or host.
                if (parsedUri == null || parsedUri.scheme.isNullOrEmpty() || parsedUri.host.isNullOrEmpty()) {
                    null
                } else {
                    // Event properties come from the analytics JSON with null values removed.
                    // Missing analytics gives an empty map, not a missing event.
                    Banner(
                        imageUrl = banner.imageUrl,
                        uri = parsedUri,
                        analyticsEvent = HomeActionableEvent(
                            event = "home_old_banner_section_item_clicked",
                            parameters = banner.analytics.value
                                ?.toMap()
                                ?.removeNullValues()
                                .orEmpty(),
                        ),
                    )
                }
            },
            // Badges with an invalid deeplink are dropped, same as the banners above.
            badges = data.badges.mapNotNull { it.value }.mapNotNull { badge ->
                val parsedUri = runCatching { Uri.parse(badge.deeplink) }.getOrNull()
                if (parsedUri == null || parsedUri.scheme.isNullOrEmpty() || parsedUri.host.isNullOrEmpty()) {
                    null
                } else {
                    // Badges reuse the banners' event name, so the two can be told apart only
                    // through their properties. Their analytics are mapped the same way as the
                    // banners'.
                    Badge(
                        title = badge.name,
                        uri = parsedUri,
                        analyticsEvent = HomeActionableEvent(
                            event = "home_old_banner_section_item_clicked",
                            parameters = badge.analytics.value
                                ?.toMap()
                                ?.removeNullValues()
                                .orEmpty(),
                        ),
                    )
                }
            },
        )
    }
}
