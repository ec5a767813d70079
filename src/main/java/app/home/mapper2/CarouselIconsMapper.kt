/*
 * Builds an icons carousel section from a remote component and returns null when the component has
 * no non-null items. Each icon keeps its image, title and an optional click event, and is dropped
 * when its deep link lacks a scheme or host.
 */
package app.home.mapper2

import android.net.Uri
import app.common.util.removeNullValues
import app.home.model2.IconsCarouselSection
import carousel.CircularItem
import app.json.toMap
import mapper.Mapper
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteIconsCarouselComponent
import home.events.HomeActionableEvent

object CarouselIconsMapper : Mapper<RemoteIconsCarouselComponent, IconsCarouselSection?> {
    override fun map(from: RemoteIconsCarouselComponent): IconsCarouselSection? {
        val data =
            from.data.mapNotNull { it.value }.takeIf { it.isNotEmpty() }
                ?: return null
        return IconsCarouselSection(
            id = from.id,
            type = from.type,
            header = from.sectionHeader?.value?.let { SectionHeaderMapper.map(RemoteSectionHeaderData(it, from)) },
            items = data.mapNotNull {
                CircularItem(
                    imageUrl = it.imageUrl,
                    title = it.title,
                    uri = runCatching {
                        val uri = Uri.parse(it.deeplink)
                        if (uri.scheme?.isNotEmpty() == true && uri.host?.isNotEmpty() == true) uri else null
                    }.getOrNull() ?: return@mapNotNull null,
                    analyticsEvent = it.analytics.value?.let { analytics ->
                        HomeActionableEvent(
                            event = "home_carousel_icons_item_clicked",
                            parameters = analytics.toMap()?.removeNullValues() ?: emptyMap()
                        )
                    }
                )
            }
        )


    }
}
