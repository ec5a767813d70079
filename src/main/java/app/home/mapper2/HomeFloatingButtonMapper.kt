/*
 * Maps a floating button component into a floating action button with a parsed deep link and an
 * optional click event.
 */
package app.home.mapper2

import android.net.Uri
import app.common.util.removeNullValues
import app.home.model.FloatingButtonComponent
import app.home.model2.FloatingActionButton2
import mapper.Mapper
import home.events.HomeActionableEvent

object HomeFloatingButtonMapper : Mapper<FloatingButtonComponent, FloatingActionButton2?> {
    override fun map(from: FloatingButtonComponent): FloatingActionButton2? {
        // Only a thrown exception rejects the link here; unlike the section mappers, this mapper
        // makes no scheme or host check.
        val deeplink = runCatching {
            Uri.parse(from.deeplink)
        }.getOrNull() ?: return null

        return FloatingActionButton2(
            type = from.type,
            id = from.id,
            imageUrl = from.imageUrl,
            uri = deeplink,
            analyticsEvent = from.analytics?.let { HomeActionableEvent("home_floating_button_clicked", parameters = it.removeNullValues()) }
        )
    }
}
