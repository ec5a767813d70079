/*
 * Defines the home screen's actions as a sealed set. Each action builds its analytics event once,
 * when it is constructed, and tracking returns that same instance. ClearFilters, Deeplink, Refresh
 * and SelectAddress report ErrorActionClicked with their code, while DismissFloatingActionButton
 * reports a named HomeActionableEvent. Deeplink and SelectAddress are also filter actions whose
 * action becomes a screen event: opening the link or launching address selection.
 */
package app.home.model2

import br.com.jalvirel.gastro.modules.home.ui.HomeState
import android.net.Uri
import home.events.ErrorActionClicked
import home.events.HomeActionableEvent
import home.events.HomeEvent

sealed interface HomeAction : HomeComponent {

    data class ClearFilters(
        val code: String,
    ) : HomeAction {
        private val analyticsEvent: HomeEvent = ErrorActionClicked(code)

        override val tracking: HomeEvent get() = analyticsEvent
    }

    data class Deeplink(
        override val uri: Uri,
        val code: String,
    ) : HomeAction, HomeComponent.UriComponent {
        private val analyticsEvent: HomeEvent = ErrorActionClicked(code)

        override val tracking: HomeEvent get() = analyticsEvent

        // As a UriComponent this is a filter action too: the screen opens the link.
        override val action: HomeState.HomeEvent
            get() = HomeState.HomeEvent.LaunchUri(uri)
    }

    data class DismissFloatingActionButton(
        val parameters: Map<String, Any>? = mapOf(),
    ) : HomeAction {
        /**
         * A null parameters map is replaced by an empty one, so the event never receives null
         * parameters.
         */
        private val analyticsEvent =
            HomeActionableEvent("home_floating_button_dismiss_clicked", parameters ?: emptyMap())

        override val tracking: HomeActionableEvent get() = analyticsEvent
    }

    data class Refresh(
        val code: String? = null,
    ) : HomeAction {
        /**
         * Unlike the other actions, code may be null here and is passed on as is.
         */
        private val analyticsEvent: HomeEvent = ErrorActionClicked(code)
        override val tracking: HomeEvent get() = analyticsEvent
    }

    data class SelectAddress(
        val code: String,
    ) : HomeAction, FilterAction {
        private val analyticsEvent: HomeEvent = ErrorActionClicked(code)

        override val action: HomeState.HomeEvent
            get() = HomeState.HomeEvent.LaunchAddressSelection

        override val tracking: HomeEvent get() = analyticsEvent
    }
}
