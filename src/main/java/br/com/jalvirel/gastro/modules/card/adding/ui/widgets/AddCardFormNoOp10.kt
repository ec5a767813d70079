/*
 * Zero-argument callback object whose invoke body is empty.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

internal object AddCardFormNoOp10: () -> Unit {
	override fun invoke() {
		// no op
	}
}
