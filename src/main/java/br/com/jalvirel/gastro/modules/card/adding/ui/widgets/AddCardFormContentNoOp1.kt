/*
 * Zero-argument callback whose invoke runs the empty noOp, so nothing happens.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

internal object AddCardFormContentNoOp1 : () -> Unit {

	fun noOp() {}

	override fun invoke() {
		noOp()
	}
}
