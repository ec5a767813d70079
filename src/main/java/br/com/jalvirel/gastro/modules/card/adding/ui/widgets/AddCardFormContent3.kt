/*
 * Takes a String and a Boolean focus flag. The body runs no statements and returns Unit.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

private fun AddCardFormContent3(
    text: String,
    hasFocus: Boolean
) {
}
