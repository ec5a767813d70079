/*
 * Resolves two colors from a Context's theme by trying attributes in a fixed order and then
 * falling back to bundled color resources. Below API 23 it uses Resources.getColor instead of
 * Context.getColor. BaseShape resolves both colors once, when it is constructed, and keeps them
 * with a ShapeParams, so a later theme change does not reach an existing shape.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import br.com.jalvirel.gastro.R;

public class ThemeColors extends ThemeBase {

    /**
     * Always true, which keeps the platform colorAccent step in resolvePrimaryColor.
     */
    private static final boolean useAccentAttr;
    /**
     * Computed once at class load, because Context.getColor exists only from API 23 (M) onward.
     */
    private static final boolean isPreMarshmallow;
    static {
        useAccentAttr = true;
        isPreMarshmallow = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    // Tries the theme attributes in order, then falls back to the bundled color.
    static int resolvePrimaryColor(Context c) {
        Resources.Theme myTheme = c.getTheme();
        TypedValue outValue = new TypedValue();

        // Each step returns outValue.data as soon as one attribute resolves, and passing true
        // follows references to the final value.
        if (myTheme.resolveAttribute(ThemeAttrs.primaryColorAttr, outValue, true))
            return outValue.data;
        if (myTheme.resolveAttribute(ThemeAttrs.titleColorAttr, outValue, true))
            return outValue.data;
        if (useAccentAttr && myTheme.resolveAttribute(android.R.attr.colorAccent, outValue, true))
            return outValue.data;

        return isPreMarshmallow ?
                c.getResources().getColor(ThemeColorRes.titleColorRes) : c.getColor(ThemeColorRes.titleColorRes);
    }

    /**
     * Tries colorAccentAttr and then secondaryColorAttr. Below API 23 it then returns
     * primaryColorRes directly and never tries the platform titleTextColor attribute. From API 23
     * it tries titleTextColor before falling back to the same resource.
     */
    static int resolveTitleColor(Context c) {
        Resources.Theme myTheme = c.getTheme();
        TypedValue outValue = new TypedValue();

        if (myTheme.resolveAttribute(ThemeAttrs.colorAccentAttr, outValue, true))
            return outValue.data;
        if (myTheme.resolveAttribute(ThemeAttrs.secondaryColorAttr, outValue, true))
            return outValue.data;
        if (isPreMarshmallow)
            return  c.getResources().getColor(ThemeColorRes.primaryColorRes);
        if (myTheme.resolveAttribute(android.R.attr.titleTextColor, outValue, true))
            return outValue.data;
        return  c.getColor(ThemeColorRes.primaryColorRes);
    }

    /**
     * The colour resource of the legacy screens' toolbars.
     */
    public static int toolbarColor() {
        // Returns a resource id, not a resolved color, so a caller must look it up through a
        // Context.
        return R.color.primary;
    }

    public abstract static class BaseShape<C extends ThemeColors> {
        protected final ShapeParams shape;
        protected final int primaryColor;
        protected final int titleColor;

        /**
         * Resolves both colors from the theme of c right away, primary first.
         */
        public BaseShape(Context c, ShapeParams shape) {
            this(shape, ThemeColors.resolvePrimaryColor(c), ThemeColors.resolveTitleColor(c));
        }

        public BaseShape(ShapeParams shape, int primaryColor, int titleColor) {
            this.shape = shape;
            this.primaryColor = primaryColor;
            this.titleColor = titleColor;
        }
    }
}
