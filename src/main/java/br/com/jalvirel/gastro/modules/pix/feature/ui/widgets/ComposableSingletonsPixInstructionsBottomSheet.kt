/*
 * Keeps two composable lambdas in static fields. One is a RowScope label for the Pix instructions
 * button. The other is a preview that draws PixInstructionsBottomSheet with horizontal padding and
 * full width.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import strings.PixStrings

// Composable lambdas shared by the Pix instructions bottom sheet and its preview.
internal object ComposableSingletonsPixInstructionsBottomSheetKt {
    @JvmField
    var buttonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(PixStrings.instructionsButtonLabel))
    }

    /**
     * Padding comes before fillMaxWidth, so the sheet fills the width left inside the margins. On
     * a 360 dp parent it gets 328 dp.
     */
    @JvmField
    var preview: @Composable () -> Unit = {
        PixInstructionsBottomSheet(Modifier.padding(horizontal = 16.dp).fillMaxWidth())
    }
}
