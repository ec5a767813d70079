/*
 * Resource for any drawable given to wrap: it estimates size from intrinsic dimensions, reports
 * the drawable's runtime class and does nothing on release.
 */
package app.glide.drawable;

import android.graphics.drawable.Drawable;

final class NonBitmapDrawableResource extends DrawableResource<Drawable> {
  private NonBitmapDrawableResource(Drawable drawable) {
    super(drawable);
  }

  static ca.c_2<Drawable> wrap(Drawable drawable) {
    return drawable != null ? new NonBitmapDrawableResource(drawable) : null;
  }

  @Override
  public int a() {
    // Four bytes per pixel, floored at 1: 10 by 20 gives 800, while a zero or a single negative
    // dimension gives 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public Class<Drawable> d() {
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public void c() {
    // Do nothing.
  }
}
