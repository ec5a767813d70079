/*
 * Serves as a (String, Boolean) -> Unit callback; invoke forwards both arguments to ignoreChange,
 * whose empty body discards them.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

object IgnoreChangeHandler : Function2<String, Boolean, Unit> {
    override fun invoke(p1: String, p2: Boolean) {
        ignoreChange(p1, p2)
    }

    fun ignoreChange(ignored: String, enabled: Boolean) {
    }
}
