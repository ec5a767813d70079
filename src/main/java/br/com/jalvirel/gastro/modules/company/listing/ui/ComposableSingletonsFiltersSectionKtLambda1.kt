/*
 * Builds a RowScope composable lambda whose body emits nothing. When it is not skipped, it only
 * opens and closes a trace event while tracing is on.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal object ComposableSingletonsFiltersSectionKtLambda1 {
    /**
     * Because the body is empty, callers get row content that draws nothing yet still has its own
     * key, -1466656175.
     */
    val `lambda-1`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1466656175,
        false
    ) { scope: RowScope, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.skipping) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.skipping returns true.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1466656175,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersSectionKt.lambda-1.<anonymous> (FiltersSection.kt:29)"
                )
            }
            // Nothing sits between the start and end trace calls, so a trace shows this lambda
            // with no child work inside it.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<RowScope, Composer, Int, Unit>
}
