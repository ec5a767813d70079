/*
 * Builds a lambda that takes a DialogState and a callback and emits a text button wired to that
 * callback, with lambda-6's label as content. The DialogState argument is never read; only the
 * callback's change state and the flags in status decide skipping.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ButtonKt
import br.com.jalvirel.gastro.modules.company.listing.ui.DialogState

internal object ComposableSingletonsFiltersScreenKtLambda7 {
    val `lambda-7`: Function4<DialogState, Function0<Unit>, Composer, Int, Unit> =
        composableLambdaInstance(
            -1366579350,
            false
        ) { state: DialogState, callback: Function0<Unit>, composer: Composer, status: Int ->
            var dirty = status
            // Marks the callback as changed or unchanged for the composer
            if ((dirty and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(callback)) 32 else 16)
            }
            // 0x2d1 leaves out bits 1 to 3, so the state cannot affect skipping. With status = 128
            // and an unchanged callback, dirty is 144 and the body may skip. A changed callback
            // gives 160, which masks to 128, so the body runs.
            if ((dirty and 0x2d1) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1366579350,
                        dirty,
                        -1,
                        "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-7.<anonymous> (FiltersScreen.kt:246)"
                    )
                }
                // (dirty shr 3) and 0xe moves the callback's bits 4 to 6 down to bits 1 to 3:
                // dirty = 160 yields 4, and dirty = 144 yields 2. Then 0x6000000 is OR'd in.
                // lambda-6 is read through its getter at this moment.
                ButtonKt.TextButton(
                    callback, null, false, null, null, null, null, null,
                    `ComposableSingletons$FiltersScreenKt`.`getLambda-6`(),
                    composer,
                    ((dirty shr 3) and 0xe) or 0x6000000,
                    254
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function4<DialogState, Function0<Unit>, Composer, Int, Unit>
}
