package br.com.jalvirel.gastro.modules.product.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/* compiled from: ProductError.kt */
public final class ProductErrorKt {
    /**
     * Always returns null, whatever the error, so callers must cope with having no icon.
     */
    public static final Integer getIconResId(UiProductError productError) {
        return null;
    }

    public static final String getTitle(UiProductError productError, Composer composer, int changed) {
        // startReplaceGroup and traceEventStart get the same key here. Keep the two values equal if either one changes.
        composer.startReplaceGroup(-12208932);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-12208932, changed, -1, "br.com.jalvirel.gastro.modules.product.ui.UiProductError.<get-title> (ProductError.kt:38)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endReplaceGroup must run on every path before return so it stays paired with the startReplaceGroup call above.
        composer.endReplaceGroup();
        return "";
    }

    public static final String getMessage(UiProductError productError, Composer composer, int changed) {
        composer.startReplaceGroup(22662844);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(22662844, changed, -1, "br.com.jalvirel.gastro.modules.product.ui.UiProductError.<get-message> (ProductError.kt:36)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return "";
    }
}
