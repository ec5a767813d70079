/*
 * A listener registered in the constructor calls inject() once a context is available. inject()
 * casts generatedComponent() to IxmeTiaActivityInjector and passes this activity to it at most
 * once. getComponentManager creates the shared ActivityComponentManager lazily with double-checked
 * locking. onCreate first runs the Flutter base's onCreate, then gives the manager's
 * SavedStateHandleHolder the default creation extras when the holder is invalid. onDestroy clears
 * the holder after the base teardown.
 */
package br.com.jalvirel.gastro.modules.thirdparty.ixmetia;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import io.flutter.embedding.android.FlutterFragmentActivity;

/**
 * Injection and view-model setup for IxmeTiaActivity on top of the Flutter activity base.
 */
public abstract class Hilt_IxmeTiaActivity extends FlutterFragmentActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the lock-free first read in getComponentManager never sees a partly built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a second call to inject() does nothing.
   */
  private boolean injected = false;

  Hilt_IxmeTiaActivity() {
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
    // Both conditions must hold: a non-component application leaves handle null, and a valid
    // holder keeps its existing extras.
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
    // The superclass factory from the Flutter activity chain is handed to getActivityFactory
    // rather than returned directly.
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
    // Null if the application is not a GeneratedComponentManager or if onCreate never finished.
    if (handle != null) {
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

  /**
   * Called only inside the lock on the first getComponentManager call; a subclass may override it
   * to supply a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((IxmeTiaActivityInjector) generatedComponent()).injectIxmeTiaActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
