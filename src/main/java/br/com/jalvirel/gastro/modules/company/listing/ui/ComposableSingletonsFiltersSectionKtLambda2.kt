package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer

internal object ComposableSingletonsFiltersSectionKtLambda2 {
    val `lambda-2`: Function3<FlowRowScope, Composer, Int, Unit> = composableLambdaInstance(
        17936213,
        false
    ) { it: FlowRowScope, composer: Composer, inc: Int ->
        if ((inc and 0x51) == 16 && composer.skipping) {
            // Same test as lambda-1, applied to inc: bit 4 set, bits 0 and 6 clear, and
            // composer.skipping returns true.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    17936213,
                    inc,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersSectionKt.lambda-2.<anonymous> (FiltersSection.kt:30)"
                )
            }
            // Empty like lambda-1, with only the trace calls, but its scope is typed as FlowRowScope
            // instead of RowScope.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<FlowRowScope, Composer, Int, Unit>
}
