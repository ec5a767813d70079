/*
 * Adds dependency injection and view-model setup on top of BaseActivity. A listener registered in
 * the constructor calls inject() once a context is available. inject() casts generatedComponent()
 * to RegisterActivityInjector and injects this activity at most once. getComponentManager creates
 * the ActivityComponentManager on first use under a lock. After super.onCreate, the manager's
 * SavedStateHandleHolder gets the default view-model creation extras if it reports invalid, and
 * onDestroy releases it after super.onDestroy.
 */
package br.com.jalvirel.gastro.modules.register;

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

public abstract class Hilt_RegisterActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile and paired with componentManagerLock, so concurrent callers of getComponentManager
   * share a single manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read and written without locking; it only keeps inject() from passing this activity to the
   * injector more than once.
   */
  private boolean injected = false;

  Hilt_RegisterActivity() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder handle;

  private void attachViewModelCreationExtras() {
    // Extras are set only while the holder reports invalid, so a holder that is already valid
    // keeps its existing extras.
    if (getApplication() instanceof GeneratedComponentManager && (handle = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
      handle.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory from the BaseActivity chain with
    // DefaultViewModelFactories.getActivityFactory, passing the superclass factory along.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so injection from the context-available listener has already been
    // attempted by this point.
    attachViewModelCreationExtras();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (handle != null) {
      // handle stays null if the application is not a GeneratedComponentManager.
      handle.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RegisterActivityInjector) generatedComponent()).injectRegisterActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
