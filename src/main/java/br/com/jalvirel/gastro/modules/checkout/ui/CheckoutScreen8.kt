/*
 * Usable wherever a (UiLineItemInfo) -> Unit callback is expected; invoke hands each info to
 * onEvent.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import app.ui.model.UiLineItemInfo

object CheckoutScreen8 : (UiLineItemInfo) -> Unit {
    override operator fun invoke(
        info: UiLineItemInfo,
    ): Unit = onEvent(info)
    fun onEvent(info: UiLineItemInfo) {}
}
