/*
 * Gives CompanyListActivity its Hilt setup on top of BaseActivity. A context-available listener
 * registered in the constructor performs a single injection through CompanyListComponent. The
 * component is obtained from an activity component manager that is created lazily and guarded by a
 * lock. onCreate links the saved-state holder once super.onCreate has run, and onDestroy releases
 * it. View models come from Hilt's activity factory wrapped around the default one.
 */
package br.com.jalvirel.gastro.modules.companyList;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CompanyListActivityBase extends BaseActivity implements GeneratedComponentManager {
  /**
   * Held only for the synchronized block in getComponentManager, which, together with the volatile
   * field, makes creation a one-time step.
   */
  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  /**
   * Left null if the application is not a GeneratedComponentManager, so onDestroy must test it
   * first.
   */
  private SavedStateHandleHolder savedStateHolder;

  /**
   * Prevents a second injection if the context-available callback fires again.
   */
  private boolean injected = false;

  CompanyListActivityBase() {
    super();
    registerInjectListener();
  }

  private void initSavedState() {
    // The saved-state holder is only taken when the application holds a generated component.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the default creation extras; a valid one is not
      // overwritten.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {

      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Setting the flag before injecting means any re-entry during inject sees true and skips.
      injected = true;
      ((CompanyListComponent) generatedComponent()).inject((CompanyListActivity) UnsafeCasts.unsafeCast(this));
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
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
