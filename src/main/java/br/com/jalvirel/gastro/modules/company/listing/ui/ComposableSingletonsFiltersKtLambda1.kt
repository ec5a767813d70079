package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconKt

internal object ComposableSingletonsFiltersKtLambda1 {
    val `lambda-1`: Function2<Composer, Int, Unit> = d0.b_2.c(
        1323514620,
        false
    ) { composer: Composer, skipped: Int ->
        if ((skipped and 0xb) == 2 && composer.i()) {
            // Taken when skipped masked with 0xb equals 2 (bit 1 set, bits 0 and 3 clear) and
            // composer.i() returns true; the icon is then not emitted.
            composer.M()
        } else {
            if (ComposerKt.L()) {
                ComposerKt.traceEventStart(
                    1323514620,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersKt.lambda-1.<anonymous> (Filters.kt:76)"
                )
            }
            // Mask 8 sets only bit 3, for the 0L argument. The modifier, the image and the null
            // keep their bits clear.
            IconKt.Icon(
                SizeKt.r(Modifier.a, a1.i_2.p(16)),
                R.f_2.a(P.a_2.a.a()),
                null,
                0L,
                composer,
                390,
                8
            )
            if (ComposerKt.L()) {
                ComposerKt.T()
            }
        }
    } as Function2<Composer, Int, Unit>
}
