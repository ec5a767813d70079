/*
 * Serves as a callback for a selectable card-brand option; invoke forwards the option to
 * handleDataState, whose body is empty, so selecting has no effect.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import app.ui.model.SelectableOption
import app.ui.model.UiCardBrand

object DataStateHandler : Function1<SelectableOption<UiCardBrand>, Unit> {
    override fun invoke(p1: SelectableOption<UiCardBrand>) {
        handleDataState(p1)
    }

    fun handleDataState(state: SelectableOption<UiCardBrand>) {
    }
}
