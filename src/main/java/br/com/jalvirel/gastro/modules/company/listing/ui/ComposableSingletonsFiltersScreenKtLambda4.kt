package br.com.jalvirel.gastro.modules.company.listing.ui

import B.B_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.font.FontWeight
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextKt
import filterscreen.FilterScreenStrings
import app.theme.DMTheme

internal object ComposableSingletonsFiltersScreenKtLambda4 {
    val `lambda-4`: Function3<B_2, Composer, Int, Unit> = d0.b_2.c(
        -160688138,
        false
    ) { scope: B_2, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.i()) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.i() returns true.
            composer.M()
        } else {
            if (ComposerKt.L()) {
                ComposerKt.traceEventStart(
                    -160688138,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-4.<anonymous> (FiltersScreen.kt:215)"
                )
            }
            // As in lambda-2, 32766 leaves bit 15 clear because the sixteenth argument carries the
            // style.
            TextKt.Text(
                I0.f_2.c(FilterScreenStrings.textButtonLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                M0.z_2.c(
                    DMTheme.typography(composer, DMTheme.stable).labelStyle(),
                    0L,
                    a1.x_2.f(14),
                    FontWeight.b.d(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777209,
                    null
                ),
                composer, 0, 0, 32766
            )
            if (ComposerKt.L()) {
                ComposerKt.T()
            }
        }
    } as Function3<B_2, Composer, Int, Unit>
}
