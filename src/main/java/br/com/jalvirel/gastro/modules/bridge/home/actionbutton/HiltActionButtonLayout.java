/*
 * Base FrameLayout that fills its own fields from a generated component while it is being built:
 * the constructor calls inject(), which lazily creates a ViewComponentManager, treats its
 * generated component as a FloatingActionButtonInjector and passes this view in cast to
 * FloatingActionButtonHolder, so only that class should extend it.
 */
package br.com.jalvirel.gastro.modules.bridge.home.actionbutton;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class HiltActionButtonLayout extends FrameLayout implements GeneratedComponentManager {
  // Holds a lazily created component manager for this view.
  private ViewComponentManager componentManager;

  // Makes sure inject() runs only once.
  private boolean injected;

  HiltActionButtonLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs right after super(), so the view already has its context when the component
    // is looked up.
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
      ((FloatingActionButtonInjector) generatedComponent()).inject((FloatingActionButtonHolder) UnsafeCasts.unsafeCast(this));
    }
  }
}
