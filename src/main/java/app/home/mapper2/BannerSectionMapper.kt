/*
 * Turns a remote banner carousel component into a section of landscape banners, keeping only the
 * banners whose deep link parses to a URI with a non-empty scheme and host.
 */
package app.home.mapper2

import android.net.Uri
import app.common.util.removeNullValues
import app.home.model2.BannersSection
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner
import app.json.toMap
import mapper.Mapper
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteBannerCarouselComponent
import home.events.HomeActionableEvent

object BannerSectionMapper : Mapper<RemoteBannerCarouselComponent, BannersSection?> {
    override fun map(from: RemoteBannerCarouselComponent): BannersSection? {
        val data = from.data.value?.banners
        val banners = if (data != null) {
            // The return leaves map itself, so a banner list that is empty or holds only null
            // values drops the whole section, while absent banner data still gives a section with
            // no items.
            data.mapNotNull { it.value }.takeIf { it.isNotEmpty() } ?: return null
        } else {
            null
        }
        return BannersSection(
            type = from.type,
            id = from.id,
            format = Banner.Format.Landscape(from.data.value?.aspectRatio),
            items = banners?.mapNotNull {
                val deeplink = runCatching {
                    val uri = Uri.parse(it.deepLink)
                    if (uri.scheme?.isNotEmpty() == true && uri.host?.isNotEmpty() == true) uri else null
                }.getOrNull() ?: return@mapNotNull null
                Banner(
                    imageUrl = it.imageUrl ?: "",
                    uri = deeplink,
                    analyticsEvent = HomeActionableEvent(
                        event = "banner_carousel_item_clicked",
                        parameters = it.analytics.value?.toMap()?.removeNullValues() ?: emptyMap()
                    )
                )
            }.orEmpty()
        )


    }
}
