package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconKt
import app.theme.DMTheme

internal object ComposableSingletonsDeliveryMethodSelectionBottomSheetKtLambda2 {
    val `lambda-2`: Function3<u.c_2, Composer, Int, Unit> = d0.b_2.c(
        -1870420814,
        false
    ) { scope: u.c_2, composer: Composer, skipped: Int ->
        if (ComposerKt.L()) {
            ComposerKt.traceEventStart(
                -1870420814,
                skipped,
                -1,
                "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$DeliveryMethodSelectionBottomSheetKt.lambda-2.<anonymous> (DeliveryMethodSelectionBottomSheet.kt:164)"
            )
        }
        // No skip check comes first, so this runs on every call. Mask 5 is 0b101: bits 0 and 2 are
        // set for the two null arguments.
        IconKt.Icon(
            null,
            R.c_2.a(P.a_2.a.a()),
            null,
            DMTheme.colors(composer, DMTheme.stable).iconColor(),
            composer,
            0,
            5
        )
        // Kept under the same ComposerKt.L() check as traceEventStart, so the two calls stay
        // paired.
        if (ComposerKt.L()) {
            ComposerKt.T()
        }
    } as Function3<u.c_2, Composer, Int, Unit>
}
