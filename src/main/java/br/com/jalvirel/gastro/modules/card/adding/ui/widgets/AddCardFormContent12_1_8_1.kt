/*
 * Returns a text callback that forwards each value to onValueChange together with true.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

private fun AddCardFormContent12_1_8_1(
    onValueChange: (String, Boolean) -> Unit
): (String) -> Unit = { text ->
    onValueChange(text, true)
}
