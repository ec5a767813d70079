/*
 * A no-argument callback object; invoke simply delegates to onIconClick.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

object OrderSummaryIconClick : () -> Unit {
    override operator fun invoke(): Unit = onIconClick()

    fun onIconClick() {}
}
