package br.com.jalvirel.gastro.modules.bridge.retrospective;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of RetrospectiveActivity; injection runs from the context listener inside super.onCreate(),
 * before createSavedStateHandleHolder().
 */
public abstract class HiltRetrospectiveActivity extends AppCompatActivity
    implements GeneratedComponentManager {
  // Holder of the SavedStateHandle, set in onCreate() when the application hosts a component.
  private SavedStateHandleHolder savedStateHandleHolder;

  // Holds a lazily created component manager.
  private volatile ActivityComponentManager activityComponentManager;

  // Used to lock the lazy creation of the component manager.
  private final Object componentManagerLock = new Object();

  // Makes sure inject() runs only once.
  private boolean injected = false;

  HiltRetrospectiveActivity() {
    // Registered in the constructor so the listener is in place before the first context dispatch.
    registerContextListener();
  }

  // Injects as soon as a context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void createSavedStateHandleHolder() {
    // Only when the application implements GeneratedComponentManager; otherwise the holder stays null and onDestroy
    // skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Returns the generated component of the component manager.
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
    createSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application check in onCreate did not pass.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  // Creates the component manager once, guarded by componentManagerLock.
  public final ActivityComponentManager getComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        // Double-checked locking; the volatile field makes the unlocked read see a fully built
        // manager.
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag is set before the call, so a failing injection is never retried.
    if (!injected) {
      injected = true;
      ((RetrospectiveActivityInjector) generatedComponent()).inject((RetrospectiveActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
