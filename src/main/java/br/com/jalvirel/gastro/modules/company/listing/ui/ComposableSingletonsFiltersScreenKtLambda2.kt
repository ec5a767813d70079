package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.font.FontWeight
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextKt
import filterscreen.FilterScreenStrings
import app.theme.DMTheme

internal object ComposableSingletonsFiltersScreenKtLambda2 {
    val `lambda-2`: Function2<Composer, Int, Unit> = d0.b_2.c(
        914087908,
        false
    ) { composer: Composer, c: Int ->
        if ((c and 0xb) == 2 && composer.i()) {
            // Taken when c masked with 0xb equals 2 (bit 1 set, bits 0 and 3 clear) and
            // composer.i() returns true.
            composer.M()
        } else {
            if (ComposerKt.L()) {
                ComposerKt.traceEventStart(
                    914087908,
                    c,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-2.<anonymous> (FiltersScreen.kt:189)"
                )
            }
            // 32766 (0x7FFE) differs from 65534 only in bit 15. Bit 15 belongs to the sixteenth
            // argument, which carries the style here instead of null.
            TextKt.Text(
                I0.f_2.c(FilterScreenStrings.titleLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                M0.z_2.c(
                    DMTheme.typography(composer, DMTheme.stable).headingStyle(),
                    0L,
                    0L,
                    FontWeight.b.b(),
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
                    16777211,
                    null
                ),
                composer, 0, 0, 32766
            )
            if (ComposerKt.L()) {
                ComposerKt.T()
            }
        }
    } as Function2<Composer, Int, Unit>
}
