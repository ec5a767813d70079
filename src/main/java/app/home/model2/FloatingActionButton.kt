/*
 * Floating-button data that acts as both a URI component and a section, with no header and
 * tracking taken from its optional analytics event.
 */
package app.home.model2

import android.net.Uri
import app.home.ui.SectionHeader
import br.com.jalvirel.gastro.modules.home.ui.HomeState
import home.events.HomeActionableEvent

data class FloatingActionButton2(
    override val type: String = "floating-button",
    override val id: String = type,
    val imageUrl: String? = null,
    val visible: Boolean = false,
    override val uri: Uri = Uri.EMPTY,
    val analyticsEvent: HomeActionableEvent? = null,
) : HomeComponent.UriComponent, Section {
    override val header: SectionHeader? = null

    override val tracking: HomeActionableEvent?
        get() = analyticsEvent

    /**
     * Mapped through HomeUiMapper on every read, never cached.
     */
    override val action: HomeState.HomeEvent
        get() = HomeUiMapper.toHomeEvent(this)

}
