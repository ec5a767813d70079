package verticals

import android.net.Uri
import app.home.model2.HomeComponent
import app.home.model2.HomeUiMapper
import br.com.jalvirel.gastro.modules.home.ui.HomeState
import home.events.HomeActionableEvent

/**
 * One item of the verticals carousel (built by VerticalsCarouselMapper). A click opens its
 * deeplink; the event is null when the item carries no analytics.
 */
data class VerticalCarouselItem(
    val imageUrl: String,
    val title: String,
    val deeplinkUri: Uri,
    val verticalEvent: HomeActionableEvent?
) : HomeComponent.UriComponent {

    override val uri: Uri get() = deeplinkUri

    override val tracking: HomeActionableEvent? get() = verticalEvent

    override val action: HomeState.HomeEvent get() = HomeUiMapper.toHomeEvent(this)
}
