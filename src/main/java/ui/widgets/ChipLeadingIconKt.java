package ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;

public final class ChipLeadingIconKt {

    public static State leadingIconContentColor(ChipColors chipColors, boolean enabled, Composer composer, int changed) {
        composer.startReplaceGroup(1946396733);
        // Trace start and end are both guarded by ComposerKt.isTraceInProgress(), so they are emitted as a pair or
        // not at all.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1946396733, changed, -1, "br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ChipColors.leadingIconContentColor (Chip.kt:114)");
        }
        // Only bits 1 to 6 of changed pass on: the mask 126 is binary 1111110, dropping bit 0 and bit 7
        // up.
        State<Color> color = chipColors.contentColor(enabled, composer, changed & 126);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
		return color;
    }
}
