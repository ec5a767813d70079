/*
 * A singleton FilterAction that pairs the SearchClicked tracking event with the home event that
 * launches search.
 */
package br.com.jalvirel.gastro.modules.home.ui

import app.home.model2.FilterAction
import home.events.SearchClicked
import app.analytics3.Trackable

data object SearchClick :
    FilterAction {
    override val tracking: Trackable = SearchClicked
    override val action: HomeState.HomeEvent.LaunchSearch
        get() = HomeState.HomeEvent.LaunchSearch
}
