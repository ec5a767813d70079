/*
 * Builds a text filter that runs input through digitsOnly, then keeps at most 6 characters.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

private fun AddCardFormContent12_1_6_3(): (String) -> String = { text ->
    text.digitsOnly().take(6)
}
