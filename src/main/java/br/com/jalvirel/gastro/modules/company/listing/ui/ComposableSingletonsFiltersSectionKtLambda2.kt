package br.com.jalvirel.gastro.modules.company.listing.ui

import B.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal object ComposableSingletonsFiltersSectionKtLambda2 {
    val `lambda-2`: Function3<t_2, Composer, Int, Unit> = d0.b_2.c(
        17936213,
        false
    ) { it: t_2, composer: Composer, inc: Int ->
        if ((inc and 0x51) == 16 && composer.i()) {
            // Same test as lambda-1, applied to inc: bit 4 set, bits 0 and 6 clear, and
            // composer.i() returns true.
            composer.M()
        } else {
            if (ComposerKt.L()) {
                ComposerKt.traceEventStart(
                    17936213,
                    inc,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersSectionKt.lambda-2.<anonymous> (FiltersSection.kt:30)"
                )
            }
            // Empty like lambda-1, with only the trace calls, but its scope is typed as t_2
            // instead of B_2.
            if (ComposerKt.L()) {
                ComposerKt.T()
            }
        }
    } as Function3<t_2, Composer, Int, Unit>
}
