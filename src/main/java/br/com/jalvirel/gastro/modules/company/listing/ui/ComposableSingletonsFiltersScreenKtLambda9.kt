/*
 * Builds the second dialog button lambda. It receives a DialogState, which it ignores, and a
 * callback. It emits ButtonKt.TextButton with that callback and with lambda-8's label as content.
 * Skipping depends only on the callback's change bits and the flags in status.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ButtonKt
import br.com.jalvirel.gastro.modules.company.listing.ui.DialogState

internal object ComposableSingletonsFiltersScreenKtLambda9 {
    val `lambda-9`: Function4<DialogState, Function0<Unit>, Composer, Int, Unit> =
        composableLambdaInstance(
            -72160503,
            false
        ) { state: DialogState, callback: Function0<Unit>, composer: Composer, status: Int ->
            var dirty = status
            // Marks the callback as changed or unchanged for the composer
            if ((dirty and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(callback)) 32 else 16)
            }
            // With status = 128 and an unchanged callback, bit 4 is set, giving 144; that passes
            // the 0x2d1 test, so the body can skip. With status = 0, dirty becomes 16, which masks
            // to 16, so the body runs.
            if ((dirty and 0x2d1) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -72160503,
                        dirty,
                        -1,
                        "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-9.<anonymous> (FiltersScreen.kt:253)"
                    )
                }
                // lambda-8 is fetched through getLambda-8 each time the button is built, so
                // reassigning that field changes this button's label. The flags shift the callback
                // bits down by three, so 144 becomes 2, before 0x6000000 is added.
                ButtonKt.TextButton(
                    callback, null, false, null, null, null, null, null,
                    `ComposableSingletons$FiltersScreenKt`.`getLambda-8`(),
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
