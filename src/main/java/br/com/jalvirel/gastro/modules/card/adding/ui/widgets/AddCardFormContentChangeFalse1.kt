/*
 * Adapts a two-argument change callback to (String) -> Unit, forwarding each value with
 * operationInProgress false.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

internal class AddCardFormContentChangeFalse1(
	private val onChange: (value: String, operationInProgress: Boolean) -> Unit,
) : (String) -> Unit {

	fun onValueChanged(value: String) {
		onChange(value, false)
	}

	override fun invoke(value: String) {
		onValueChanged(value)
	}
}
