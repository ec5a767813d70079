/*
 * A singleton FilterAction that pairs the checkout-button tracking event with the home event that
 * launches checkout.
 */
package br.com.jalvirel.gastro.modules.home.ui

import app.home.model2.FilterAction
import home.events.HomeActionableEvent
import app.analytics3.Trackable

/**
 * Internal, so it is usable only within this module.
 */
internal object CheckoutButtonClick :
    FilterAction {
    /**
     * Built once with the object, so every use reports the same event instance.
     */
    override val tracking: Trackable = HomeActionableEvent(
        event = "home_checkout_button_clicked"
    )
    override val action: HomeState.HomeEvent.LaunchCheckout
        get() = HomeState.HomeEvent.LaunchCheckout
}
