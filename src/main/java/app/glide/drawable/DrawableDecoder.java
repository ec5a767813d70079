/*
 * Accepts any Drawable input and wraps it unchanged in a NonBitmapDrawableResource, ignoring
 * width, height and options; a null source yields null.
 */
package app.glide.drawable;

import android.graphics.drawable.Drawable;

public class DrawableDecoder implements aa.f_2<Drawable, Drawable> {
  @Override
  public ca.c_2<Drawable> b(
    Drawable source, int width, int height, aa.e_2 options) {
    return NonBitmapDrawableResource.wrap(source);
  }

  @Override
  public boolean a(Drawable source, aa.e_2 options) {
    return true;
  }
}
