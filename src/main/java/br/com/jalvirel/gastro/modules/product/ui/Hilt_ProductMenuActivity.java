/*
 * Adds dependency injection and view-model setup to an AppCompat activity. The constructor
 * registers a context-available listener that calls inject(). inject() casts the component to
 * ProductMenuActivityInjector and passes this activity to it, guarded by the injected flag. The
 * component comes from an ActivityComponentManager that getComponentManager builds lazily and at
 * most once. After super.onCreate, the manager's SavedStateHandleHolder receives the default
 * creation extras when it reports invalid, and onDestroy clears that holder.
 */
package br.com.jalvirel.gastro.modules.product.ui;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ProductMenuActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked first check in getComponentManager sees a fully built manager
   * written by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true before the injector call, so any later dispatch of the listener skips a second
   * injection.
   */
  private boolean injected = false;

  Hilt_ProductMenuActivity() {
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
    // The assignment to handle happens only when the application is a GeneratedComponentManager,
    // because && short-circuits; otherwise handle stays null.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachViewModelCreationExtras();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (handle != null) {
      handle.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two racing threads from each creating a
      // manager.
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
      ((ProductMenuActivityInjector) generatedComponent()).injectProductMenuActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
