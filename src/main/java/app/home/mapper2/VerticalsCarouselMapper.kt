/*
 * Turns a remote verticals component into a carousel section, one item per available entry. The
 * header goes to SectionHeaderMapper with this component as owner. Unlike the banner mappers, this
 * one does not check the deeplink's scheme or host, so no available item is dropped because of its
 * link.
 */
package app.home.mapper2

import android.net.Uri
import app.common.util.removeNullValues
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteVerticalComponent
import br.com.jalvirel.gastro.modules.home.ui.sections.VerticalSection
import mapper.Mapper
import verticals.VerticalCarouselItem
import home.events.HomeActionableEvent
import app.json.toMap

/**
 * Verticals-carousel mapper: [RemoteVerticalComponent] to [VerticalSection].
 *
 * Returns null when no item is available. An item gets a click event only when it carries
 * analytics data.
 */
object VerticalsCarouselMapper : Mapper<RemoteVerticalComponent, VerticalSection?> {
    override fun map(from: RemoteVerticalComponent): VerticalSection? {
        val data = from.data.mapNotNull { it.value }
        // The section is null only when every entry is null or the list is empty.
        if (data.isEmpty()) return null

        return VerticalSection(
            id = from.id,
            type = from.type,
            header = from.sectionHeader?.value?.let {
                SectionHeaderMapper.map(RemoteSectionHeaderData(it, from))
            },
            items = data.map {
                // `Uri.parse` is called directly here, not inside `runCatching`. When
                // `analytics.value` is null, `verticalEvent` stays null instead of getting an
                // empty-parameter event.
                VerticalCarouselItem(
                    imageUrl = it.imageUrl,
                    title = it.title,
                    deeplinkUri = Uri.parse(it.deeplink),
                    verticalEvent = it.analytics.value?.let { json ->
                        HomeActionableEvent(
                            event = "home_verticals_carousel_item_clicked",
                            parameters = json.toMap().removeNullValues(),
                        )
                    },
                )
            },
        )
    }
}
