/*
 * Callable as (String) -> String; keeps at most 70 characters of alphanumericOnly's result, so 75
 * characters become 70.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

internal object AddCardFormContentTruncateHolderName : (String) -> String {

	fun truncateHolderName(value: String): String {
		return value.alphanumericOnly().take(70)
	}

	override fun invoke(value: String): String {
		return truncateHolderName(value)
	}
}
