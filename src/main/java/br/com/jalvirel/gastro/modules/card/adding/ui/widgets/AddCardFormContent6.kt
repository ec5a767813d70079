/*
 * A private function taking text and hasFocus. Its body holds no statements.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

private fun AddCardFormContent6(
    text: String,
    hasFocus: Boolean
) {
}
