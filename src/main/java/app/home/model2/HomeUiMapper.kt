package app.home.model2

import br.com.jalvirel.gastro.modules.home.ui.HomeState

/**
 * Turns a clicked home component that carries a link into the event the home screen handles.
 */
object HomeUiMapper {
    fun toHomeEvent(component: HomeComponent.UriComponent): HomeState.HomeEvent =
        HomeState.HomeEvent.LaunchUri(component.uri)
}
