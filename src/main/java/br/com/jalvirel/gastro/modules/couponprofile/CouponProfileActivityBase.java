/*
 * Connects an activity to a Hilt activity component. A context-available listener registered in
 * the constructor calls injectOnce, which injects the activity through the lazily created
 * component cast to CouponProfileInjector. After super.onCreate, initializeLifecycle fetches the
 * SavedStateHandleHolder from the same manager and supplies view-model creation extras when it is
 * invalid. onDestroy clears the holder.
 */
package br.com.jalvirel.gastro.modules.couponprofile;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

/**
 * Concrete subclasses must be CouponProfileActivity, since injectOnce casts this to it; the
 * package-private constructor limits subclasses to this package.
 */
public abstract class CouponProfileActivityBase extends BaseActivity implements GeneratedComponentManager {
  private final Object componentLock = new Object();

  /**
   * Volatile so a manager published under the lock is fully visible to the unlocked read in
   * componentManager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Flipped before inject runs, which makes every later injectOnce call a no-op, including a
   * re-entrant one.
   */
  private boolean injected = false;

  CouponProfileActivityBase() {
    // Registered during construction so the listener exists before onCreate dispatches context
    // availability; injection then happens inside super.onCreate.
    this.addInjectionListener();
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private SavedStateHandleHolder lifecycleComponentManager;

  private void initializeLifecycle() {
    // Without a generated application component the holder stays null, which is why onDestroy
    // checks for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.lifecycleComponentManager = componentManager().getSavedStateHandleHolder();

      if (lifecycleComponentManager.isInvalid()) {
        lifecycleComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager componentManager() {
    // The first check avoids locking once the manager exists; the second, under the lock, keeps
    // two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the activity component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    if (!this.injected) {
      this.injected = true;
      ((CouponProfileInjector) generatedComponent()).inject(((CouponProfileActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needs super.onCreate first, because the context-available listener has injected the activity
    // by then.
    initializeLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Skips clearing when initializeLifecycle never obtained a holder.
    if (lifecycleComponentManager != null) {
      lifecycleComponentManager.clear();
    }
  }
}
