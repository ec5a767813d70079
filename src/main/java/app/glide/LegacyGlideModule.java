package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/** Hooks for configuring Glide and registering its components. */
@Deprecated
public interface LegacyGlideModule {
  void applyOptions(Context context, GlideBuilder builder);

  /**
   * Takes the Glide instance together with its Registry, so components can be added.
   */
  void registerComponents(Context context, Glide glide, Registry registry);
}
