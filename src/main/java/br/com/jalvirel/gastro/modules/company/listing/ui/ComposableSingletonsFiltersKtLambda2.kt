/*
 * Builds the RowScope composable lambda that labels the first filter chip with a string resource.
 * It skips its body when the flags and composer allow it. Otherwise it emits one Text call wrapped
 * in optional trace events.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextKt
import chiplabels.ChipStrings

internal object ComposableSingletonsFiltersKtLambda2 {
    /**
     * The RowScope receiver, named scope, is never read. Only the composer and the flags in
     * skipped decide which branch runs.
     */
    val `lambda-2`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        795429759,
        false
    ) { scope: RowScope, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.skipping) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.skipping returns true.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    795429759,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersKt.lambda-2.<anonymous> (Filters.kt:93)"
                )
            }
            // Only the text is computed here. Apart from the composer, every other Text argument
            // is a fixed null, zero or false value, followed by the constants 0, 0 and 65534.
            TextKt.Text(
                stringResource(ChipStrings.firstChipLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 0, 0, 65534
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<RowScope, Composer, Int, Unit>
}
