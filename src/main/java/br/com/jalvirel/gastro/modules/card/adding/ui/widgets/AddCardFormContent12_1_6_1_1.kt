/*
 * Turns a two-argument change callback into a text-only one that always passes false.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

private fun AddCardFormContent12_1_6_1_1(
    onValueChange: (String, Boolean) -> Unit
): (String) -> Unit = { text ->
    onValueChange(text, false)
}
