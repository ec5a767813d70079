/*
 * Returns a text callback that forwards each value to onValueChange together with false.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

private fun AddCardFormContent12_1_7_1(
    onValueChange: (String, Boolean) -> Unit
): (String) -> Unit = { text ->
    onValueChange(text, false)
}
