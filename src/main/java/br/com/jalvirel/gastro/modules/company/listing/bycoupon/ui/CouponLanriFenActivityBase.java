/*
 * Wires Hilt into CouponLanriFenActivity, which extends AppCompatActivity directly rather than
 * BaseActivity. A listener added in the constructor triggers one injection through
 * CouponLanriFenComponent when the context becomes available. That component is read from an
 * activity component manager created on first request under a lock. The saved-state holder is
 * attached in onCreate and cleared in onDestroy, and view models are built by a factory that wraps
 * the superclass default.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CouponLanriFenActivityBase extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Serialises the first creation of componentManager. The volatile field lets later reads skip
   * the lock.
   */
  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  /**
   * Null unless initSavedState ran with a GeneratedComponentManager application, hence the null
   * check in onDestroy.
   */
  private SavedStateHandleHolder savedStateHolder;

  /**
   * Once true, later injectActivity calls return without touching the component.
   */
  private boolean injected = false;

  CouponLanriFenActivityBase() {
    super();
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initSavedState() {
    // The saved-state holder is only taken when the application holds a generated component.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder = getComponentManager().getSavedStateHandleHolder();
      // A holder that is already valid is left as it is; only an invalid one receives the default
      // creation extras.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // The second null check, made under the lock, means createComponentManager runs at most
        // once per instance even when two threads race past the first check.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable, so a subclass can supply a different manager; getComponentManager calls it only
   * the first time.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((CouponLanriFenComponent) generatedComponent())
          .inject((CouponLanriFenActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
