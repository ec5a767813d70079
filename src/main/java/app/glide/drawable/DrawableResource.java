/*
 * Base resource holding a drawable: b() prepares bitmap-backed drawables for drawing, and get()
 * hands out a fresh copy whenever the drawable allows it.
 */
package app.glide.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements ca.c_2<T>, ca.b_2 {
  protected final T drawable;

  public DrawableResource(T drawable) {
    this.drawable = wa.k_2.d(drawable);
  }

  @Override
  public void b() {
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof na.c_2) {
      ((na.c_2) drawable).e().prepareToDraw();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final T get() {
    // With a constant state each call returns a new drawable built from that state; without one,
    // the held instance itself is returned and shared.
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    } else {
      return (T) constantState.newDrawable();
    }
  }
}
