/*
 * Lets a dialog fragment receive its dependencies from a Hilt fragment component. Each onAttach
 * overload builds a context wrapper around the host context on first use and then calls
 * injectOnce, which casts the lazily created component to ValidateSendSmsFragmentInjector.
 * getContext returns the wrapper and onGetLayoutInflater clones the inflater with one, so views
 * inflated by the fragment see it. Attaching again to a different activity fails a state check.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import ui.dialog.BaseDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Concrete subclasses must be ValidateSendSmsFragment, since injectOnce casts this to it.
 */
public abstract class ValidateSendSmsFragmentBase extends BaseDialogFragment implements GeneratedComponentManager {
  /**
   * Volatile so a manager created under the lock is fully visible to readers outside it.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  private final Object componentLock = new Object();

  /**
   * Guards against double injection, because both onAttach overloads can call injectOnce during a
   * single attach.
   */
  private boolean injected = false;

  /**
   * Captured when the wrapper is built; if true, getContext still returns the wrapper after
   * super.getContext has turned null.
   */
  private boolean disableGetContext;

  private void ensureContextWrapper() {
    // Later calls reuse this wrapper, so it keeps pointing at the first attach's context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the fragment component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!this.injected) {
      this.injected = true;
      ((ValidateSendSmsFragmentInjector) generatedComponent()).inject(((ValidateSendSmsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment with the flag false reports null here, matching the plain fragment
    // behaviour.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-scoped wrapper, so inflated views resolve their
    // context through it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Succeeds when no wrapper exists yet; afterwards the wrapper's activity must equal the new
    // one, otherwise an IllegalStateException is thrown.
    Preconditions.checkState(contextWrapper == null
      || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
