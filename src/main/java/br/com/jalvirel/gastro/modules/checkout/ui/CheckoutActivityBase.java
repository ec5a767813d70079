/*
 * Adds Hilt injection to CheckoutActivity on top of AppCompatActivity. A listener registered in
 * the constructor calls injectActivity when the context becomes available. injectActivity takes
 * the component from the lazily created ActivityComponentManager, casts it to CheckoutInjector and
 * injects the activity once. The same manager provides the SavedStateHandleHolder, which onCreate
 * seeds with default creation extras when it is invalid and onDestroy clears.
 */
package br.com.jalvirel.gastro.modules.checkout.ui;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class CheckoutActivityBase extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Null until getComponentManager first runs; volatile so the double-checked read sees a complete
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Package-private constructor: extending classes must share this package, and the listener has
   * to be added before the context exists.
   */
  CheckoutActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // The platform default factory becomes the delegate that DefaultViewModelFactories wraps.
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, factory);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is set only when the application implements GeneratedComponentManager; otherwise it stays null,
    // which is why onDestroy checks it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Seeding happens only for an invalid holder, so existing extras are not overwritten.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Returns the component manager for activities using this as a base class.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The inner recheck means two threads racing past the outer check still create just one
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for activities using this as a base class.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private boolean injected = false;

  protected void injectActivity() {
    if (!injected) {
      // Set first, so a second context callback, or one after a failed inject, skips injection.
      injected = true;
      ((CheckoutInjector) generatedComponent()).inject((CheckoutActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
