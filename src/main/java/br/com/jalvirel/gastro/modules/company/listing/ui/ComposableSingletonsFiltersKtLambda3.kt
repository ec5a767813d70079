package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconKt
import common.CommonDrawables

internal object ComposableSingletonsFiltersKtLambda3 {
    val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1821094053,
        false
    ) { composer: Composer, skipped: Int ->
        if ((skipped and 0xb) == 2 && composer.skipping) {
            // Same rule as lambda-1: bits 0xb of skipped must equal 2 and composer.skipping must return
            // true.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1821094053,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersKt.lambda-3.<anonymous> (Filters.kt:101)"
                )
            }
            // Same 16 size and mask 8 as lambda-1, with only the 0L bit set. The painter comes
            // from painterResource, which is called with the composer on every run.
            IconKt.PainterIcon(
                Modifier.size(16.dp),
                painterResource(CommonDrawables.filterChipIcon, composer, 0),
                null,
                0L,
                composer,
                454,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
