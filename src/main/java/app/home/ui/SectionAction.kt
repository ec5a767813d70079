package app.home.ui

import android.net.Uri
import app.home.model2.HomeComponent
import app.home.model2.toEvent
import br.com.jalvirel.gastro.modules.home.ui.HomeState
import home.events.HomeActionableEvent

/**
 * tracking returns the optional event as given (possibly null); toEvent delegates to the shared
 * toEvent mapper.
 */
data class SectionAction(
        val text: String,
        override val uri: Uri,
        private val analyticsEvent: HomeActionableEvent?
) : HomeComponent.UriComponent {

    override val tracking: HomeActionableEvent?
        get() {
            return analyticsEvent
        }

    override fun toEvent(): HomeState.HomeEvent = toEvent(this)
}
