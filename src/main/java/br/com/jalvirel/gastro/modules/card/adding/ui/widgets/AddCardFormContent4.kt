/*
 * A private function with text and hasFocus parameters. Its body is empty and it returns Unit.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

private fun AddCardFormContent4(
    text: String,
    hasFocus: Boolean
) {
}
