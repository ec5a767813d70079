/*
 * Pairs the error content shown with the action its button triggers.
 */
package app.home.mapper

import app.home.model2.HomeAction
import ui.widgets.GeneralError

data class HomeGeneralError(
    val error: GeneralError,
    val resolution: HomeAction,
)
