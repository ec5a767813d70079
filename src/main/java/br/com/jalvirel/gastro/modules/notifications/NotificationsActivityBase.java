package br.com.jalvirel.gastro.modules.notifications;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

/**
 * Activity base that injects itself once, when a context first becomes available, and hands the
 * default ViewModel creation extras to the saved state holder.
 */
public abstract class NotificationsActivityBase extends BaseActivity implements GeneratedComponentManager {
  /**
   * This is the component manager that deals with creating the component. It is a private
   * field, but it can be accessed indirectly via the {@link #getComponentManager()}
   * method.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Holder that receives the default ViewModel creation extras.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * This is a lock used when creating the {@link #componentManager}. All modifications to
   * {@link #componentManager} is done when holding this lock.
   */
  private final Object componentLock = new Object();

  /**
   * Whether the activity has already been injected.
   */
  private boolean injected = false;

  /**
   * The listener is registered in the constructor so it exists before the activity's context
   * becomes available.
   */
  NotificationsActivityBase() {
    registerInjectionListener();
  }

  /**
   * Passes the default creation extras to the saved state holder when it still needs them.
   */
  private void injectIfNeeded() {
    // Skipped when the application does not implement GeneratedComponentManager. The holder then stays null, and
    // onDestroy has nothing to release.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are passed only while the holder reports it still needs them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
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
   * Creates the component manager. This method can be overridden to provide a custom component
   * manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this instance once, as soon as a context is available.
   */
  protected void inject() {
    // The flag is set before the call, so another context-available event cannot inject twice.
    if (!injected) {
      injected = true;
      ((NotificationsFragmentInjector) generatedComponent()).injectNotificationsFragment((NotificationsFragment) UnsafeCasts.unsafeCast(this));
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

  /**
   * Double-checked locking. The volatile read avoids the lock after creation, and the inner check
   * keeps creation to one manager.
   */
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
