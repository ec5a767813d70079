/*
 * Builds the RowScope lambda that shows the shared action label as plain text; lambda-7 uses it as
 * its text button's content. The usual 0x51 skip test guards a Text call bracketed by trace
 * events.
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

internal object ComposableSingletonsFiltersScreenKtLambda6 {
    /**
     * The RowScope parameter lets the lambda be passed as row-scoped content; nothing in the body
     * reads it.
     */
    val `lambda-6`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -2121231770,
        false
    ) { scope: RowScope, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.skipping) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.skipping returns true.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2121231770,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-6.<anonymous> (FiltersScreen.kt:249)"
                )
            }
            // This uses the same resource as the bottom-sheet action label but does not uppercase
            // it. The two places can therefore show one string in different casing.
            TextKt.Text(
                stringResource(CommonStrings.actionLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 0, 0, 65534
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<RowScope, Composer, Int, Unit>
}
