/*
 * A concrete BaseShape whose two colors are read from the given Context's theme when it is
 * constructed.
 */
package app.ui.theme;

import android.content.Context;

public final class ThemedShapeParams extends ThemeColors.BaseShape<ThemeColors> {

    public ThemedShapeParams(Context c, ShapeParams shape) {
        super(c, shape);
    }
}
