/*
 * Module-internal callback for bottom sheet UiInfo values of CheckoutState; invoke forwards each
 * one to onEvent.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

internal object CheckoutScreen9 : (CheckoutState.BottomSheetState.UiInfo) -> Unit {
    override operator fun invoke(
        it: CheckoutState.BottomSheetState.UiInfo,
    ): Unit = onEvent(it)
    fun onEvent(it: CheckoutState.BottomSheetState.UiInfo) {}
}
