package br.com.jalvirel.gastro.modules.pix.ui;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity base that injects once, when a context becomes available, and passes creation extras to
 * the saved state holder after onCreate.
 */
public abstract class PixActivityBase extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * This is the component manager that deals with creating the component. It is a private
   * field, but it can be accessed indirectly via the {@link #getComponentManager()}
   * method.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * This is a lock used when creating the {@link #componentManager}. All modifications to
   * {@link #componentManager} is done when holding this lock.
   */
  private final Object componentLock = new Object();

  /**
   * Holder that receives the default ViewModel creation extras.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Whether the activity has already been injected.
   */
  private boolean injected = false;

  /**
   * The listener is registered in the constructor so it is present before the context becomes
   * available.
   */
  PixActivityBase() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Passes the default creation extras to the saved state holder when it still needs them.
   */
  private void injectIfNeeded() {
    // If the application does not implement GeneratedComponentManager, the holder stays null and onDestroy skips the
    // release.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are handed over only while the holder reports it still needs them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Guarded by a second null check under the lock, so concurrent callers get one shared
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to provide a custom component
   * manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity once, as soon as a context is available.
   */
  protected void inject() {
    // The flag is set before injecting, so later context events do nothing.
    if (!injected) {
      injected = true;
      ((PixActivityInjector) generatedComponent()).injectPixActivity((PixActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
