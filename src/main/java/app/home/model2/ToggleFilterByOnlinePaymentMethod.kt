/*
 * Singleton home action whose tracking event is a fixed online-payment filter click.
 */
package app.home.model2

import home.events.HomeActionableEvent

data object ToggleFilterByOnlinePaymentMethod : HomeAction {

    override val tracking: HomeActionableEvent
        get() = HomeActionableEvent("home_filter_online_payment_method_click")

}
