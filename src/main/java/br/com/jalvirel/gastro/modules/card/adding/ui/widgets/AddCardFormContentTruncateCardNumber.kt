package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

internal object AddCardFormContentTruncateCardNumber : (String) -> String {

	fun truncateCardNumber(value: String): String {
		// Caps digitsOnly's result at 14 characters; a 16-character result keeps its first 14.
		return value.digitsOnly().take(14)
	}

	override fun invoke(value: String): String {
		return truncateCardNumber(value)
	}
}
