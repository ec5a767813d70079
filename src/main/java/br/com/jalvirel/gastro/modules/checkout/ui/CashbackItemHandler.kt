/*
 * Adapts a (UiInfo) -> Unit callback: invoke forwards the item to handleCashbackItem, whose body
 * is empty, so calling it has no effect.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

object CashbackItemHandler : Function1<CheckoutState.BottomSheetState.UiInfo, Unit> {
    override fun invoke(p1: CheckoutState.BottomSheetState.UiInfo) {
        handleCashbackItem(p1)
    }

    fun handleCashbackItem(item: CheckoutState.BottomSheetState.UiInfo) {
    }
}
