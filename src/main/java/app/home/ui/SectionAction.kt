package app.home.ui

import android.net.Uri
import app.home.model2.HomeComponent
import app.home.model2.HomeUiMapper
import br.com.jalvirel.gastro.modules.home.ui.HomeState
import home.events.HomeActionableEvent

/**
 * tracking returns the optional event as given (possibly null); action comes from the shared
 * HomeUiMapper.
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

    override val action: HomeState.HomeEvent get() = HomeUiMapper.toHomeEvent(this)
}
