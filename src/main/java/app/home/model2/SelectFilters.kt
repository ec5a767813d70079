/*
 * Singleton filter action that maps to the filters-launch event and carries the fixed
 * "home_filter_click" tracking event.
 */
package app.home.model2

import br.com.jalvirel.gastro.modules.home.ui.HomeState
import home.events.HomeActionableEvent

data object SelectFilters : FilterAction {
    override val action: HomeState.HomeEvent.LaunchFilters
        get() = HomeState.HomeEvent.LaunchFilters

    override val tracking: HomeActionableEvent
        get() = HomeActionableEvent("home_filter_click")
}
