/*
 * Sets up Hilt field injection and view-model creation for CompanyInfoActivity. The constructor
 * registers a context-available listener that injects the activity once through
 * CompanyInfoComponent. That component comes from an activity component manager that is built on
 * first use and shared by every caller. onCreate attaches the saved-state holder after
 * super.onCreate, and onDestroy clears it.
 */
package br.com.jalvirel.gastro.modules.company.companyInfo;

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

public abstract class CompanyInfoActivityBase extends BaseActivity implements GeneratedComponentManager {
  /**
   * Lock for the double-checked creation in getComponentManager. componentManager is volatile, so
   * a thread that skips the lock still sees a fully built manager.
   */
  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  /**
   * Guards injectActivity so that repeated context-available callbacks inject the fields just
   * once.
   */
  private boolean injected = false;

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it before clearing.
   */
  private SavedStateHandleHolder savedStateHolder;

  CompanyInfoActivityBase() {
    super();
    // The listener is registered in the constructor so that it is in place before the context
    // becomes available during creation.
    registerInjectListener();
  }

  private void initSavedState() {
    // The saved-state holder is only taken when the application holds a generated component.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder, so a holder that already has them keeps its own.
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
      // The flag is set before the inject call, so a nested or repeated callback cannot start a
      // second injection.
      injected = true;
      ((CompanyInfoComponent) generatedComponent()).inject((CompanyInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's activity factory so that view models can receive
    // injected dependencies.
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
