package br.com.jalvirel.gastro.modules.ordertracking;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

/**
 * Activity base that injects once, when a context is available, and passes the default creation
 * extras to the saved state holder in onCreate.
 */
public abstract class OrderTrackingActivityBase extends BaseActivity implements GeneratedComponentManager {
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
   * Constructor registration guarantees the listener exists before the first context-available
   * event.
   */
  OrderTrackingActivityBase() {
    registerInjectionListener();
  }

  /**
   * Passes the default creation extras to the saved state holder when it still needs them.
   */
  private void injectIfNeeded() {
    // Without a GeneratedComponentManager application, no holder is fetched and the onDestroy release is skipped.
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
   * Injects this activity once, as soon as a context is available.
   */
  protected void inject() {
    // The flag is set first, so a repeated context event does not inject a second time.
    if (!injected) {
      injected = true;
      ((OrderTrackingActivityInjector) generatedComponent()).injectOrderTrackingActivity((OrderTrackingActivity) UnsafeCasts.unsafeCast(this));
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
          // The second null check inside the lock ensures only one manager is ever created.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
