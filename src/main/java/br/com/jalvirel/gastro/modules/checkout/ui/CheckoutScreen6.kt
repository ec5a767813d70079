/*
 * Serves as an (Int) -> Unit callback, forwarding each value to onValueChange.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

object CheckoutScreen6 : (Int) -> Unit {
    override operator fun invoke(
        it: Int,
    ): Unit = onValueChange(it)
    fun onValueChange(it: Int) {}
}
