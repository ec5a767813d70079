package br.com.jalvirel.gastro.modules.home.ui

import app.home.model2.FilterAction
import home.events.SelectAddressClicked
import tracking.TrackingEvent

data class SelectAddressClick(private val name: String?) :
    FilterAction<HomeState.HomeEvent.LaunchAddressSelection> {

    /**
     * Built once per instance from the name, which may be null; equality also follows the name.
     */
    override val tracking: TrackingEvent = SelectAddressClicked(name)
    override val action: HomeState.HomeEvent.LaunchAddressSelection
        get() = HomeState.HomeEvent.LaunchAddressSelection
}
