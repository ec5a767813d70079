package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconKt
import common.CommonDrawables

internal object ComposableSingletonsFiltersKtLambda3 {
    val `lambda-3`: Function2<Composer, Int, Unit> = d0.b_2.c(
        1821094053,
        false
    ) { composer: Composer, skipped: Int ->
        if ((skipped and 0xb) == 2 && composer.i()) {
            // Same rule as lambda-1: bits 0xb of skipped must equal 2 and composer.i() must return
            // true.
            composer.M()
        } else {
            if (ComposerKt.L()) {
                ComposerKt.traceEventStart(
                    1821094053,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersKt.lambda-3.<anonymous> (Filters.kt:101)"
                )
            }
            // Same 16 size and mask 8 as lambda-1, with only the 0L bit set. The painter comes
            // from I0.c_2.c, which is called with the composer on every run.
            IconKt.PainterIcon(
                SizeKt.r(Modifier.a, a1.i_2.p(16)),
                I0.c_2.c(CommonDrawables.filterChipIcon, composer, 0),
                null,
                0L,
                composer,
                454,
                8
            )
            if (ComposerKt.L()) {
                ComposerKt.T()
            }
        }
    } as Function2<Composer, Int, Unit>
}
