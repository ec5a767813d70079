/*
 * Singleton filter action that maps to the delivery-method selection event and carries a fixed
 * tracking name.
 */
package app.home.model2

import br.com.jalvirel.gastro.modules.home.ui.HomeState
import home.events.HomeActionableEvent

data object ChooseDeliveryMethod : FilterAction {
    override val action: HomeState.HomeEvent.LaunchDeliveryMethodSelection
        get() = HomeState.HomeEvent.LaunchDeliveryMethodSelection

    /**
     * Each read builds a new event instance.
     */
    override val tracking: HomeActionableEvent
        get() = HomeActionableEvent("home_filter_delivery_method_click")

}
