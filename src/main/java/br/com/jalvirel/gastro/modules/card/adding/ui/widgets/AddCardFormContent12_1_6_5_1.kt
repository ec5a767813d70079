/*
 * Wraps the change callback so each text update is sent with true as the second argument.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

private fun AddCardFormContent12_1_6_5_1(
    onValueChange: (String, Boolean) -> Unit
): (String) -> Unit = { text ->
    onValueChange(text, true)
}
