/*
 * Converts a remote call-to-action component into a section holding a single banner. It returns
 * null when the component has no data or when its deep link does not parse to a URI with a
 * non-empty scheme and host.
 */
package app.home.mapper2

import android.net.Uri
import app.common.util.removeNullValues
import app.home.model2.CtaBannerSection
import br.com.jalvirel.gastro.modules.home.ui.sections.banner.Banner
import app.json.toMap
import mapper.Mapper
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteCtaBannerComponent
import home.events.HomeActionableEvent

object CtaBannerMapper : Mapper<RemoteCtaBannerComponent, CtaBannerSection?> {
    override fun map(from: RemoteCtaBannerComponent): CtaBannerSection? {
        val data = from.data.value ?: return null
        val banner = Banner(
            uri = run {
                // Because there is only one banner, a rejected or throwing link discards the whole
                // section rather than one item.
                runCatching {
                    val uri = Uri.parse(data.deeplink)
                    if (uri.scheme?.isNotEmpty() == true && uri.host?.isNotEmpty() == true) uri else null
                }.getOrNull()
            } ?: return null,
            imageUrl = data.imageUrl,
            analyticsEvent = HomeActionableEvent(
                event = "home_cta_banner_clicked",
                parameters = data.analytics.value?.toMap()?.removeNullValues() ?: emptyMap()
            )
        )
        // Corner radius defaults to 0f when absent, while the aspect ratio is passed on as given,
        // null included.
        return CtaBannerSection(
            type = from.type,
            id = from.id,
            header = from.sectionHeader?.value?.let { SectionHeaderMapper.map(RemoteSectionHeaderData(it, from)) },
            banner = banner,
            cornerRadius = data.cornerRadius.value ?: 0f,
            aspectRatio = data.aspectRatio.value,
        )
    }
}
