/*
 * Builds an image carousel section with a visible item count and an aspect-ratio format, and
 * returns null when the component has no data.
 */
package app.home.mapper2

import android.net.Uri
import app.common.util.removeNullValues
import app.home.model2.ImagesCarouselSection
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner
import app.json.toMap
import mapper.Mapper
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteImagesCarouselComponent
import home.events.HomeActionableEvent

object ImageCarouselMapper : Mapper<RemoteImagesCarouselComponent, ImagesCarouselSection?> {
    override fun map(from: RemoteImagesCarouselComponent): ImagesCarouselSection? {
        val data = from.data.value ?: return null
        // A null image list gives a section with no items, but a list that is empty or holds only
        // nulls makes map return null for the whole section.
        val images = data.images?.let { items ->
            items.mapNotNull { it.value }.takeIf { it.isNotEmpty() } ?: return null
        }

        return ImagesCarouselSection(
            type = from.type,
            id = from.id,
            items = images?.mapNotNull {
                Banner(
                    imageUrl = it.imageUrl ?: "",
                    uri = runCatching {
                        // Images whose link throws or lacks a scheme or host are skipped, and a
                        // missing image URL becomes an empty string.
                        val uri = Uri.parse(it.deepLink)
                        if (uri.scheme?.isNotEmpty() == true && uri.host?.isNotEmpty() == true) uri else null
                    }.getOrNull() ?: return@mapNotNull null,
                    analyticsEvent = HomeActionableEvent(
                        event = "image_carousel_item_clicked",
                        parameters = it.analytics.value?.toMap()?.removeNullValues() ?: emptyMap()
                    )
                )
            }.orEmpty(),
            visibleItems = data.visibleCount,
            format = Banner.Format.WithAspectRatio(data.aspectRatio)
        )


    }
}
