/*
 * Home components that also map to a home screen event.
 */
package app.home.model2

import br.com.jalvirel.gastro.modules.home.ui.HomeState

interface FilterAction : HomeComponent {
    val action: HomeState.HomeEvent
}
