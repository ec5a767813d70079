/*
 * A private function taking a text and a focus flag. Its body is empty, so a call does nothing.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

private fun AddCardFormContent2(
    text: String,
    hasFocus: Boolean
) {
}
