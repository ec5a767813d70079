package br.com.jalvirel.gastro.modules.company.listing.ui

import B.B_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextKt
import common.CommonStrings

internal object ComposableSingletonsFiltersScreenKtLambda6 {
    val `lambda-6`: Function3<B_2, Composer, Int, Unit> = d0.b_2.c(
        -2121231770,
        false
    ) { scope: B_2, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.i()) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.i() returns true.
            composer.M()
        } else {
            if (ComposerKt.L()) {
                ComposerKt.traceEventStart(
                    -2121231770,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-6.<anonymous> (FiltersScreen.kt:249)"
                )
            }
            // The bottom sheet upper-cases this same label, but here it is shown as is. lambda-7
            // uses it as its TextButton content.
            TextKt.Text(
                I0.f_2.c(CommonStrings.actionLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 0, 0, 65534
            )
            if (ComposerKt.L()) {
                ComposerKt.T()
            }
        }
    } as Function3<B_2, Composer, Int, Unit>
}
