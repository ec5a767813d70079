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
        // W and U get the same key here. Keep the two values equal if either one changes.
        composer.W(-12208932);
        if (ComposerKt.L()) {
            ComposerKt.U(-12208932, changed, -1, "br.com.jalvirel.gastro.modules.product.ui.UiProductError.<get-title> (ProductError.kt:38)");
        }
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
        // Q must run on every path before return so it stays paired with the W call above.
        composer.Q();
        return "";
    }

    public static final String getMessage(UiProductError productError, Composer composer, int changed) {
        composer.W(22662844);
        if (ComposerKt.L()) {
            ComposerKt.U(22662844, changed, -1, "br.com.jalvirel.gastro.modules.product.ui.UiProductError.<get-message> (ProductError.kt:36)");
        }
        if (ComposerKt.L()) {
            ComposerKt.T();
        }
        composer.Q();
        return "";
    }
}
