package ui.widgets;

import app.animation.state.AnimatedState;

import app.color.Color2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ChipLeadingIconKt {

    public static AnimatedState leadingIconContentColor(ChipColors chipColors, boolean z, Composer composer, int i) {
        composer.W(1946396733);
        // Trace start and end are both guarded by ComposerKt.L(), so they are emitted as a pair or
        // not at all.
        if (ComposerKt.L()) {
            ComposerKt.traceEventStart(1946396733, i, -1, "br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ChipColors.leadingIconContentColor (Chip.kt:114)");
        }
        // Only bits 1 to 6 of i pass on: the mask 126 is binary 1111110, dropping bit 0 and bit 7
        // up.
        AnimatedState<Color2> color = chipColors.contentColor(z, composer, i & 126);
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
        composer.Q();
		return color;
    }
}
