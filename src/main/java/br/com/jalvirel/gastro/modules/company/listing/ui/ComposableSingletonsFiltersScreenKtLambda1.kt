package br.com.jalvirel.gastro.modules.company.listing.ui

import B.B_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextKt
import filterscreen.FilterScreenStrings

internal object ComposableSingletonsFiltersScreenKtLambda1 {
    val `lambda-1`: Function3<B_2, Composer, Int, Unit> = d0.b_2.c(
        2131322852,
        false
    ) { scope: B_2, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.i()) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.i() returns true.
            composer.M()
        } else {
            if (ComposerKt.L()) {
                ComposerKt.traceEventStart(
                    2131322852,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-1.<anonymous> (FiltersScreen.kt:156)"
                )
            }
            // 65534 (0xFFFE) sets bits 1 to 15. Only bit 0 is clear, for the button label.
            TextKt.Text(
                I0.f_2.c(FilterScreenStrings.buttonLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 0, 0, 65534
            )
            if (ComposerKt.L()) {
                ComposerKt.T()
            }
        }
    } as Function3<B_2, Composer, Int, Unit>
}
