/*
 * A private composable that only passes the form's cardBinState to CardBrandImage. It has no
 * spinner and no visibility animation.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

import androidx.compose.runtime.Composable
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState

@Composable
private fun AddCardFormContent12_1_4(
    state: AddCardFormState
) = CardBrandImage(state.cardBinState)
