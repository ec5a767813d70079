/*
 * (String, Boolean) -> Unit object that discards the value and the flag.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

internal object AddCardFormOnChange4: (String, Boolean) -> Unit {
	override fun invoke(p1: String, p2: Boolean) {
		// no op
	}
}
