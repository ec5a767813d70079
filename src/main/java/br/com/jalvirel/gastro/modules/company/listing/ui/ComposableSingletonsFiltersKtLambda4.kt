/*
 * Builds the RowScope lambda that labels the second filter chip. It follows the same pattern as
 * the first chip's label lambda and differs only in its key, -241580642, and its string,
 * ChipStrings.secondChipLabel.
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

internal object ComposableSingletonsFiltersKtLambda4 {
    /**
     * The lambda is held in a val of an internal object, so it is made once, on first access to
     * this object, and every reader receives the same instance.
     */
    val `lambda-4`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -241580642,
        false
    ) { scope: RowScope, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.skipping) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.skipping returns true.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -241580642,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersKt.lambda-4.<anonymous> (Filters.kt:128)"
                )
            }
            // The chip text is re-read through stringResource on each run that is not skipped.
            // Apart from the composer, all other Text arguments are fixed null, zero, false or
            // constant values, with 65534 last.
            TextKt.Text(
                stringResource(ChipStrings.secondChipLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 0, 0, 65534
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<RowScope, Composer, Int, Unit>
}
