/*
 * Builds the lambda that renders a dialog title for a given DialogState, handing the state and its
 * changed bits to DialogKt.Title.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer
import br.com.jalvirel.gastro.modules.company.listing.ui.DialogState

internal object ComposableSingletonsFiltersScreenKtLambda5 {
    val `lambda-5`: Function3<DialogState, Composer, Int, Unit> = composableLambdaInstance(
        -2032601343,
        false
    ) { config: DialogState, composer: Composer, inc: Int ->
        var dirty = inc
        // Marks the dialog state as changed or unchanged for the composer
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(config)) 4 else 2)
        }
        // The body is skipped only when dirty and 0x5b equals 18. With inc = 16 and an unchanged
        // state, dirty becomes 18 and the body may be skipped. A changed state gives 20, which
        // masks to 16, so the body runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2032601343,
                    dirty,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-5.<anonymous> (FiltersScreen.kt:238)"
                )
            }
            // dirty and 0xe keeps only the state's bits, which come either from inc or from the
            // changed check above. The trailing 1 is passed as is.
            DialogKt.Title(config, null, composer, dirty and 0xe, 1)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<DialogState, Composer, Int, Unit>
}
