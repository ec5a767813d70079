/*
 * Builds the RowScope lambda for the filter screen's text-button label, drawn from the theme's
 * label style at 14 sp with extra-light weight. Its body runs unless the 0x51 test on skipped
 * matches while the composer is skipping. The Text call sits between optional trace events.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextKt
import filterscreen.FilterScreenStrings
import app.theme.DMTheme

internal object ComposableSingletonsFiltersScreenKtLambda4 {
    /**
     * Key -160688138 is shared by the lambda instance and its trace start. The receiver, scope, is
     * not read.
     */
    val `lambda-4`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -160688138,
        false
    ) { scope: RowScope, composer: Composer, skipped: Int ->
        if ((skipped and 0x51) == 16 && composer.skipping) {
            // Taken when skipped masked with 0x51 equals 16 (bit 4 set, bits 0 and 6 clear) and
            // composer.skipping returns true.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -160688138,
                    skipped,
                    -1,
                    "br.com.jalvirel.gastro.modules.company.listing.ui.ComposableSingletons\$FiltersScreenKt.lambda-4.<anonymous> (FiltersScreen.kt:215)"
                )
            }
            // The label is looked up again on each run that is not skipped. The style is built by
            // TextStyle.c from AppTheme's label style, with 14.sp, FontWeight.ExtraLight and the
            // constant 16777209 among its arguments. The title lambda passes no size and 16777211
            // instead. The other plain Text arguments are fixed null, zero or false values, ending
            // with 32766.
            TextKt.Text(
                stringResource(FilterScreenStrings.textButtonLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                TextStyle.c(
                    AppTheme.INSTANCE.typography(composer, AppTheme.stable).labelStyle(),
                    0L,
                    14.sp,
                    FontWeight.ExtraLight,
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<RowScope, Composer, Int, Unit>
}
