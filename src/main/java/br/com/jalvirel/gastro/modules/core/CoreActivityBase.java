/*
 * Provides Hilt injection and view-model wiring for CoreActivity on top of BaseActivity. The
 * constructor adds a listener that injects once through CoreActivityComponent when the context
 * becomes available. The component is taken from an activity component manager that is created the
 * first time it is requested, under a lock. onCreate binds the saved-state holder after
 * super.onCreate, and onDestroy clears it.
 */
package br.com.jalvirel.gastro.modules.core;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CoreActivityBase extends BaseActivity implements GeneratedComponentManager {
  /**
   * Used with the volatile componentManager for double-checked locking, so concurrent first calls
   * build a single manager.
   */
  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  /**
   * Null whenever the application is not a GeneratedComponentManager, which the null check in
   * onDestroy accounts for.
   */
  private SavedStateHandleHolder savedStateHolder;

  /**
   * Makes injectActivity idempotent across repeated context-available callbacks.
   */
  private boolean injected = false;

  CoreActivityBase() {
    super();
    registerInjectListener();
  }

  private void initSavedState() {
    // The saved-state holder is only taken when the application holds a generated component.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHolder.isInvalid()) {
        // Skipped for a holder that is already valid, so only an invalid holder takes the default
        // extras.
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {

      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is raised first, so a second call, even one made during inject, does nothing.
      injected = true;
      ((CoreActivityComponent) generatedComponent()).inject((CoreActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is wrapped, not replaced, so Hilt's activity factory builds view
    // models with injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedState();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
