package br.com.jalvirel.gastro.modules.company.listing.ui

import B.B_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextKt
import chiplabels.ChipStrings

internal object ComposableSingletonsFiltersKtLambda4 {
    val `lambda-4`: Function3<B_2, Composer, Int, Unit> = d0.b_2.c(
        -241580642,
        false
    ) { scope: B_2, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.i()) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.i() returns true.
            composer.M()
        } else {
            if (ComposerKt.L()) {
                ComposerKt.traceEventStart(
                    -241580642,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersKt.lambda-4.<anonymous> (Filters.kt:128)"
                )
            }
            // Same layout as lambda-2 but with the second chip label. 65534 leaves only bit 0
            // clear, for that label.
            TextKt.Text(
                I0.f_2.c(ChipStrings.secondChipLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 0, 0, 65534
            )
            if (ComposerKt.L()) {
                ComposerKt.T()
            }
        }
    } as Function3<B_2, Composer, Int, Unit>
}
