package br.com.jalvirel.gastro.modules.company;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import ui.dialog.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class CompanyFragmentBase extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Context wrapper for this injected fragment instance.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled in initContextWrapper; when true, getContext keeps returning the wrapper
   * after super's context is gone.
   */
  private boolean contextWrapperChecked;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public CompanyFragmentBase() {
    super();
  }

  private void initContextWrapper() {
    // Built only once, so later attaches reuse the first wrapper; onAttach(Activity) checks it
    // against the new activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager for fragments using this as a base class.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field and lock make createComponentManager run at most
    // once per instance, and other threads see the finished object.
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
   * Creates the component manager for fragments using this as a base class.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean injected = false;

  protected void injectFragment() {
    // Runs once per instance; the cast requires UnsafeCasts.unsafeCast(this) to yield a MainCompanyFragment.
    if (!injected) {
      injected = true;
      ((CompanyFragmentInjector) generatedComponent()).inject((MainCompanyFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach; afterwards the cached wrapper is returned, even with
    // super's context null, only when contextWrapperChecked is true.
    if (super.getContext() == null && !contextWrapperChecked) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, factory);
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) calls onAttach(Activity) when hosted by an activity; the guards
    // limit wrapper setup and injection to one run.
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the context from FragmentComponentManager.createContextWrapper instead of the host's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, or when FragmentComponentManager.findActivity of the existing wrapper is this same activity; the
    // fragment must not be reattached to a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }
}
