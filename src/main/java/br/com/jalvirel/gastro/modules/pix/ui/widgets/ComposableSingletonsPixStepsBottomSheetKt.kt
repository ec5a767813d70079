/*
 * Holds two composable lambdas for the Pix steps bottom sheet: a label for a RowScope button slot
 * and a sample sheet with side padding.
 */
package br.com.jalvirel.gastro.modules.pix.ui.widgets

import androidx.compose.foundation.layout.RowScope
import pix.CompanyMenuBinding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

internal object ComposableSingletonsPixStepsBottomSheetKt {

    internal var lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(CompanyMenuBinding.stepsButtonText),
        )
    }

    /**
     * Omits onClose, so this call compiles only because that parameter of PixStepsBottomSheet has
     * a default value.
     */
    internal var lambda2: @Composable () -> Unit = {
        PixStepsBottomSheet(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        )
    }
}
