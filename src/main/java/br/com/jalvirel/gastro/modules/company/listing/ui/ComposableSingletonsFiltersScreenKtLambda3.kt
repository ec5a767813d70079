package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconKt

internal object ComposableSingletonsFiltersScreenKtLambda3 {
    val `lambda-3`: Function2<Composer, Int, Unit> = d0.b_2.c(
        907054437,
        false
    ) { composer: Composer, c: Int ->
        if ((c and 0xb) == 2 && composer.i()) {
            // Taken when c masked with 0xb equals 2 and composer.i() returns true.
            composer.M()
        } else {
            if (ComposerKt.L()) {
                ComposerKt.traceEventStart(
                    907054437,
                    c,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-3.<anonymous> (FiltersScreen.kt:203)"
                )
            }
            // 13 is 0b1101. Bits 0, 2 and 3 are set for the two nulls and the 0L, and bit 1 is
            // clear for the image.
            IconKt.Icon(
                null,
                Q.a_2.a(P.a_2.a_3.a.a()),
                null,
                0L,
                composer,
                0,
                13
            )
            if (ComposerKt.L()) {
                ComposerKt.T()
            }
        }
    } as Function2<Composer, Int, Unit>
}
