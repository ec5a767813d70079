/*
 * Chooses what to draw from state.cardBinState. Validating shows a 16 dp progress spinner with 8
 * dp padding. Loaded shows the card brand image inside an AnimatedVisibility. Any other state
 * draws nothing.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import androidx.compose.foundation.layout.ColumnScope
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState
import br.com.jalvirel.gastro.modules.card.adding.ui.CardImageState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator

/**
 * The ColumnScope is passed in so that its AnimatedVisibility extension can be called here. The
 * visible flag only matters in the Loaded branch. The spinner shows whenever the state is
 * Validating, whatever that flag is.
 */
@Composable
internal fun AddCardFormContent12_1_3(
    state: AddCardFormState,
    scope: ColumnScope,
    visible: Boolean
) {
    // Any state other than Validating or Loaded reaches the empty else branch. Nothing is emitted,
    // so no space is taken in the layout.
    when (state.cardBinState) {
        is CardImageState.Validating -> CircularProgressIndicator(
            modifier = Modifier.padding(8.dp).size(16.dp),
            color = ColorPalette.shade7,
            strokeWidth = 2.dp
        )

        is CardImageState.Loaded -> scope.AnimatedVisibility(
            visible = visible,
            modifier = Modifier.padding(8.dp)
        ) {
            CardBrandImage(state.cardBinState)
        }

        else -> {}
    }
}
