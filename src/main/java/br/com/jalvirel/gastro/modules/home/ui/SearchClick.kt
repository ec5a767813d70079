package br.com.jalvirel.gastro.modules.home.ui

import app.home.model2.FilterAction
import home.events.SearchClicked
import tracking.TrackingEvent

/**
 * One shared object serves every search click; nothing varies between clicks.
 */
data object SearchClick :
    FilterAction<HomeState.HomeEvent.LaunchSearch> {
    override val tracking: TrackingEvent = SearchClicked
    override val action: HomeState.HomeEvent.LaunchSearch
        get() = HomeState.HomeEvent.LaunchSearch
}
