/*
 * Builds the composable lambda that draws a check icon inside an AnimatedVisibilityScope, tinted
 * with the theme's icon color. Unlike its sibling lambdas it has no skip test. Each invocation
 * emits the icon, with a start and an end trace event when tracing is on.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.Icons
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconKt
import app.theme.DMTheme

internal object ComposableSingletonsDeliveryMethodSelectionBottomSheetKtLambda2 {
    /**
     * The AnimatedVisibilityScope parameter is not read. Its type lets the lambda be passed where
     * animated-visibility content is expected.
     */
    val `lambda-2`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        -1870420814,
        false
    ) { scope: AnimatedVisibilityScope, composer: Composer, skipped: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -1870420814,
                skipped,
                -1,
                "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$DeliveryMethodSelectionBottomSheetKt.lambda-2.<anonymous> (DeliveryMethodSelectionBottomSheet.kt:164)"
            )
        }
        // The color is read from DMTheme.colors through the composer on every run, so it follows
        // the current theme. The modifier slot is null.
        IconKt.Icon(
            null,
            Icons.Filled.Check,
            null,
            DMTheme.colors(composer, DMTheme.stable).iconColor(),
            composer,
            0,
            5
        )
        // Kept under the same isTraceInProgress() check as traceEventStart, so the two calls stay
        // paired.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
}
