/*
 * A FilterAction that reports SelectAddressClicked with the given name, which may be null, and
 * requests address selection. As a data class, instances with equal names compare equal.
 */
package br.com.jalvirel.gastro.modules.home.ui

import app.home.model2.FilterAction
import home.events.SelectAddressClicked
import app.analytics3.Trackable

data class SelectAddressClick(private val name: String?) :
    FilterAction {

    override val tracking: Trackable = SelectAddressClicked(name)
    override val action: HomeState.HomeEvent.LaunchAddressSelection
        get() = HomeState.HomeEvent.LaunchAddressSelection
}
