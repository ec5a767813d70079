/*
 * Serves as a (Boolean) -> Unit callback; invoke forwards the flag to onToggle, which has an empty
 * body.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

object CashbackToggleHandler : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        onToggle(p1)
    }

    fun onToggle(enabled: Boolean) {
    }
}
