/*
 * Loads drawables by resource id, first through the AppCompat path on a context wrapped with the
 * given theme, then through ResourcesCompat. A missing AppCompat class turns the AppCompat path
 * off for all later calls through the shared volatile flag. loadDrawable uses one context for both
 * roles, while loadDrawableWithContext reads resources from a second context and passes no theme.
 */
package app.glide.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class ResourceDrawables {
  /**
   * Track whether AppCompat classes are available at runtime.
   */
  private static volatile boolean useAppCompat = true;

  public static Drawable loadDrawable(Context context, int drawableId, Resources.Theme theme) {
    return loadDrawableInternal(context, context, drawableId, theme);
  }

  public static Drawable loadDrawableWithContext(
      Context context, Context resourceContext, int drawableId) {
    return loadDrawableInternal(context, resourceContext, drawableId, null);
  }

  private static Drawable loadDrawableInternal(
      Context context, Context resourceContext, int drawableId, Resources.Theme theme) {
    try {
      if (useAppCompat) {
        return loadAppCompatDrawable(resourceContext, drawableId, theme);
      }
    } catch (NoClassDefFoundError e) {
      // Once cleared, every later call in the process goes straight to the framework loader.
      useAppCompat = false;
    } catch (IllegalStateException e) {
      // For the app's own package the exception is rethrown; for another package the drawable is
      // loaded with ContextCompat from that package's context.
      if (context.getPackageName().equals(resourceContext.getPackageName())) {
        throw e;
      }
      // Resources of another package: load them without AppCompat.
      return ContextCompat.getDrawable(resourceContext, drawableId);
    } catch (Resources.NotFoundException e) {
      // Falls back to the framework loader below.
    }

    // With no theme given, the resource context's own theme is used, so loadDrawableWithContext
    // resolves themed attributes against resourceContext.
    Resources.Theme resolvedTheme = theme == null ? resourceContext.getTheme() : theme;
    return loadFrameworkDrawable(resourceContext, drawableId, resolvedTheme);
  }

  private static Drawable loadFrameworkDrawable(
      Context context, int drawableId, Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), drawableId, theme);
  }

  private static Drawable loadAppCompatDrawable(Context context, int drawableId, Resources.Theme theme) {
    // Without a theme the context is used as is; otherwise it is wrapped so i.a_2.b receives a
    // context carrying that theme.
    Context themedContext = theme == null ? context : new ContextThemeWrapper(context, theme);
    return i.a_2.b(themedContext, drawableId);
  }
}
