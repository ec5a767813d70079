/*
 * Holds a shape's width, height and corner radius, all fixed at construction. Instances come only
 * from the two static factories, which return anonymous subclasses that each add a private RectF.
 */
package app.ui.theme;

import android.graphics.Rect;
import android.graphics.RectF;

public abstract class ShapeParams {
    private final Rect bounds = new Rect();
    private final float width;
    private final float height;
    private final int cornerRadius;

    protected ShapeParams(float w, float h, int cornerRadius) {
        this.width = w;
        this.height = h;
        this.cornerRadius = cornerRadius;
    }

    public static ShapeParams createUniform(float size, int cornerRadius) {
        // The height is fixed at 1.0 and size becomes the width; for example, createUniform(24f,
        // 4) gives width 24, height 1 and radius 4.
        return create(size, 1.0f, cornerRadius);
    }

    public static ShapeParams create(float width, float height, int cornerRadius) {
        return new ShapeParams(width, height, cornerRadius) {
            private final RectF rectF = new RectF();
        };
    }
}
