package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

internal object AddCardFormContentTruncateCardNumber : (String) -> String {

	fun truncateCardNumber(value: String): String {
		// Caps digitsOnly's result at 16 characters; a 16-character result is kept whole.
		return value.digitsOnly().take(16)
	}

	override fun invoke(value: String): String {
		return truncateCardNumber(value)
	}
}
