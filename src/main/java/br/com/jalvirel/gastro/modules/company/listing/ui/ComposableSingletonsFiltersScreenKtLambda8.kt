package br.com.jalvirel.gastro.modules.company.listing.ui

import B.B_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextKt
import common.CommonStrings

internal object ComposableSingletonsFiltersScreenKtLambda8 {
    val `lambda-8`: Function3<B_2, Composer, Int, Unit> = d0.b_2.c(
        -826812923,
        false
    ) { scope: B_2, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.i()) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.i() returns true.
            composer.M()
        } else {
            if (ComposerKt.L()) {
                ComposerKt.traceEventStart(
                    -826812923,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-8.<anonymous> (FiltersScreen.kt:256)"
                )
            }
            // Secondary action text, which lambda-9 uses as its TextButton content. 65534 leaves
            // only bit 0 clear, for the label.
            TextKt.Text(
                I0.f_2.c(CommonStrings.secondaryActionLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 0, 0, 65534
            )
            if (ComposerKt.L()) {
                ComposerKt.T()
            }
        }
    } as Function3<B_2, Composer, Int, Unit>
}
