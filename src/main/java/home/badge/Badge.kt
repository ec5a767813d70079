package home.badge

import android.net.Uri
import app.home.model2.HomeComponent
import app.home.model2.HomeUiMapper
import br.com.jalvirel.gastro.modules.home.ui.HomeState
import home.events.HomeActionableEvent

/**
 * Model representing a badge component on the home screen.
 *
 * Implements [HomeComponent.UriComponent].
 *
 * @param title the badge title.
 * @param uri the Uri associated with the badge.
 * @param analyticsEvent optional analytics event of the badge.
 */
data class Badge(
    val title: String,
    override val uri: Uri,
    private val analyticsEvent: HomeActionableEvent?,
) : HomeComponent.UriComponent {
    /**
     * Built anew on every read from this badge's current values.
     */
    override val action: HomeState.HomeEvent
        get() = HomeUiMapper.toHomeEvent(this)

    /**
     * Null when the badge has no analytics event to report.
     */
    override val tracking: HomeActionableEvent?
        get() = analyticsEvent
}
