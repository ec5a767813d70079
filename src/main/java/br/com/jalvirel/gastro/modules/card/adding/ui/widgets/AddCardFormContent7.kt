/*
 * Takes a String and a Boolean flag. The body is empty, so nothing happens on a call.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

private fun AddCardFormContent7(
    text: String,
    hasFocus: Boolean
) {
}
