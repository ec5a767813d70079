/*
 * Builds the RowScope lambda that shows the shared secondary action label; lambda-9 uses it as its
 * text button's content. A skip test on skipped with mask 0x51 comes first. If it fails, a Text
 * call is emitted, with trace events around it while tracing.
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
import common.CommonStrings

internal object ComposableSingletonsFiltersScreenKtLambda8 {
    /**
     * Key -826812923 ties the lambda instance and its trace event together. scope is unused.
     */
    val `lambda-8`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -826812923,
        false
    ) { scope: RowScope, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.skipping) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.skipping returns true.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -826812923,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-8.<anonymous> (FiltersScreen.kt:256)"
                )
            }
            // The secondary label is read through the composer each time the body runs. It is
            // passed with a null style argument and otherwise fixed null, zero or false values.
            TextKt.Text(
                stringResource(CommonStrings.secondaryActionLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 0, 0, 65534
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<RowScope, Composer, Int, Unit>
}
