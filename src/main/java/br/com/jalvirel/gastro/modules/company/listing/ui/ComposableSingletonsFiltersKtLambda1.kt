/*
 * Builds a composable lambda with no receiver that draws the filter-list icon at 16 dp. When the
 * flags and composer allow skipping, it jumps to the group end. Otherwise it emits the icon
 * between optional trace start and end calls.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconKt

internal object ComposableSingletonsFiltersKtLambda1 {
    /**
     * The instance is created once when this object initializes, so every caller shares the same
     * lambda. Its key 1323514620 is reused by traceEventStart.
     */
    val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1323514620,
        false
    ) { composer: Composer, skipped: Int ->
        if ((skipped and 0xb) == 2 && composer.skipping) {
            // Taken when skipped masked with 0xb equals 2 (bit 1 set, bits 0 and 3 clear) and
            // composer.skipping returns true; the icon is then not emitted.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1323514620,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersKt.lambda-1.<anonymous> (Filters.kt:76)"
                )
            }
            // Modifier.size(16.dp) fixes both width and height to 16 dp. The 0L color argument and
            // the trailing 390 and 8 are passed to IconKt.Icon as they stand.
            IconKt.Icon(
                Modifier.size(16.dp),
                Icons.Filled.FilterList,
                null,
                0L,
                composer,
                390,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
