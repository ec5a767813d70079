/*
 * Builds the composable lambda, with no receiver, that draws the back arrow with no modifier and a
 * 0L color argument. It skips when c masked with 0xb equals 2 and the composer is skipping.
 * Otherwise it emits the icon inside optional trace events.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composer
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconKt

internal object ComposableSingletonsFiltersScreenKtLambda3 {
    val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        907054437,
        false
    ) { composer: Composer, c: Int ->
        if ((c and 0xb) == 2 && composer.skipping) {
            // Taken when c masked with 0xb equals 2 and composer.skipping returns true.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    907054437,
                    c,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-3.<anonymous> (FiltersScreen.kt:203)"
                )
            }
            // Icons.AutoMirrored.Filled.ArrowBack flips in right-to-left layouts, so the arrow
            // points toward the start edge in either direction. The last argument here is 13,
            // where the sized filter icon passes 8.
            IconKt.Icon(
                null,
                Icons.AutoMirrored.Filled.ArrowBack,
                null,
                0L,
                composer,
                0,
                13
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
