package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

/**
 * A private function with no parameters. Its body runs no statements and returns Unit.
 */
private fun AddCardFormContent9() {
}
