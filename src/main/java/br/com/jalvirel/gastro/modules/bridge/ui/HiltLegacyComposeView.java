/*
 * Base of LegacyComposeView, a BaseComposeView subclass that injects itself from both
 * constructors: inject() lazily creates a ViewComponentManager, treats its generated component as
 * a LegacyComposeViewInjector and passes this view cast to LegacyComposeView, so only that class
 * should extend it. The injected flag keeps a second call from injecting again.
 */
package br.com.jalvirel.gastro.modules.bridge.ui;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.util.AttributeSet;

public abstract class HiltLegacyComposeView extends BaseComposeView
    implements GeneratedComponentManager {
  // Holds a lazily created component manager for this view.
  private ViewComponentManager componentManager;

  // Makes sure inject() runs only once.
  private boolean injected;

  HiltLegacyComposeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  // Returns the generated component of the component manager.
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ViewComponentManager getComponentManager() {
    if (componentManager == null) {
      // Created on first use with no lock; later calls return the same manager.
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LegacyComposeViewInjector) generatedComponent()).inject((LegacyComposeView) UnsafeCasts.unsafeCast(this));
    }
  }

  HiltLegacyComposeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // This constructor path also injects, so the view gets its fields whichever constructor a
    // subclass chains to.
    inject();
  }
}
