/*
 * Holds composable lambdas in mutable static fields so the Pix actions button and the preview can
 * each reuse one lambda instance. The preview wraps previewContent in a Surface, and
 * previewContent draws PixActionsBottomBar inside a 24 dp padded Column with a fixed UiPixInfo.
 */
package br.com.jalvirel.gastro.modules.pix.feature.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import drawables.PixIcons
import app.pix.payment.UiPixInfo
import strings.PixStrings
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Composable lambdas shared by the Pix actions bottom bar and its preview.
internal object ComposableSingletonsPixActionsBottomBarKt {
    /**
     * Needs a RowScope receiver, so the icon, the 8 dp Spacer and the label are laid out side by
     * side.
     */
    @JvmField
    var buttonContent: @Composable RowScope.() -> Unit = {
        Icon(painter = painterResource(PixIcons.actionIcon))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(PixStrings.actionButtonLabel))
    }

    @JvmField
    var previewContent: @Composable () -> Unit = {
        Column(Modifier.padding(24.dp)) {
            // UiPixInfo takes its arguments by position: the code string, then 1000 seconds, then
            // 140000 seconds (about 38.9 hours). UiPixInfo defines what each one means.
            PixActionsBottomBar(
                pixInfo = UiPixInfo(
                    "000276089755623637.gov.bcb/pix2.2356.api.devellopers01011026830\u2026",
                    1000.toDuration(DurationUnit.SECONDS),
                    140000.toDuration(DurationUnit.SECONDS),
                ),
            )
        }
    }

    /**
     * Reads previewContent only when the lambda runs, so reassigning that field changes what this
     * preview shows.
     */
    @JvmField
    var preview: @Composable () -> Unit = {
        Surface(content = previewContent)
    }
}
