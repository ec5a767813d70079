/*
 * Carousel entry holding an image URL, a title and a target Uri, which defaults to Uri.EMPTY. Both
 * action and tracking are getters, so the event is rebuilt from this item on every read rather
 * than stored.
 */
package carousel

import android.net.Uri
import app.home.model2.HomeComponent
import app.home.model2.HomeUiMapper
import br.com.jalvirel.gastro.modules.home.ui.HomeState
import home.events.HomeActionableEvent

data class CircularItem(
    val imageUrl: String,
    val title: String,
    override val uri: Uri = Uri.EMPTY,
    val analyticsEvent: HomeActionableEvent? = null
) : HomeComponent.UriComponent,
    CarouselItem {
    override val action: HomeState.HomeEvent get() = HomeUiMapper.toHomeEvent(this)

    override val tracking: HomeActionableEvent? get() = analyticsEvent
}
