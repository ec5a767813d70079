/*
 * (String) -> Unit callback that discards every value it is given.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

internal object AddCardFormIgnoreValue9: (String) -> Unit {
	override fun invoke(p1: String) {
		// ignore value
	}
}
