package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

/**
 * Runs text through removeDigits, then keeps at most the first 70 characters. The cap is on
 * characters, not words.
 */
private fun AddCardFormContent12_1_9(): (String) -> String = { text ->
    text.removeDigits().take(70)
}
