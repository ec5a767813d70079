package br.com.jalvirel.gastro.modules.company.listing.ui

import B.B_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextKt
import common.CommonStrings

internal object ComposableSingletonsDeliveryMethodSelectionBottomSheetKtLambda1 {
    val `lambda-1`: Function3<B_2, Composer, Int, Unit> = d0.b_2.c(
        -1309755710,
        false
    ) { scope: B_2, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.i()) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.i() returns true; no text is emitted then.
            composer.M()
        } else {
            if (ComposerKt.L()) {
                ComposerKt.traceEventStart(
                    -1309755710,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$DeliveryMethodSelectionBottomSheetKt.lambda-1.<anonymous> (DeliveryMethodSelectionBottomSheet.kt:131)"
                )
            }
            // uppercase() ignores the device locale. FiltersScreen lambda-6 shows this same string
            // unchanged.
            TextKt.Text(
                I0.f_2.c(CommonStrings.actionLabel, composer, 0).uppercase(),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 0, 0, 65534
            )
            if (ComposerKt.L()) {
                ComposerKt.T()
            }
        }
    } as Function3<B_2, Composer, Int, Unit>
}
