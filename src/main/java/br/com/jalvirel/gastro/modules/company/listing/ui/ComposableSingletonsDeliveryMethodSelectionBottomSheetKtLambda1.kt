/*
 * Builds one composable lambda, run in a RowScope, that shows the shared action label in capitals.
 * It skips its body when the flags and composer allow it. Otherwise it wraps a single Text call in
 * optional trace events.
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

internal object ComposableSingletonsDeliveryMethodSelectionBottomSheetKtLambda1 {
    /**
     * The key -1309755710 goes both to composableLambdaInstance and to traceEventStart, so the
     * lambda and its trace share one identifier. The RowScope receiver is never read.
     */
    val `lambda-1`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1309755710,
        false
    ) { scope: RowScope, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.skipping) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.skipping returns true; no text is emitted then.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1309755710,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$DeliveryMethodSelectionBottomSheetKt.lambda-1.<anonymous> (DeliveryMethodSelectionBottomSheet.kt:131)"
                )
            }
            // uppercase() uses Kotlin's locale-invariant rules, so a label stored as "Apply" shows
            // as "APPLY". The resource is looked up again on each run that is not skipped, so the
            // current resources are used.
            TextKt.Text(
                stringResource(CommonStrings.actionLabel, composer, 0).uppercase(),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 0, 0, 65534
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<RowScope, Composer, Int, Unit>
}
