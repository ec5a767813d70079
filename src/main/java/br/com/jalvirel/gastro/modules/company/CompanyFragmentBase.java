package br.com.jalvirel.gastro.modules.company;

import H3.BaseDialogFragment;

import Tf.f_2;

import Wf.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class CompanyFragmentBase extends BaseDialogFragment implements Wf.b_2 {
  /**
   * Context wrapper for this injected fragment instance.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set from Pf.a_2.a in initContextWrapper; when true, getContext keeps returning the wrapper
   * after super's context is gone.
   */
  private boolean contextWrapperChecked;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  public CompanyFragmentBase() {
    super();
  }

  private void initContextWrapper() {
    // Built only once, so later attaches reuse the first wrapper; onAttach(Activity) checks it
    // against the new activity.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      contextWrapperChecked = Pf.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object I() {
    return getComponentManager().I();
  }

  /**
   * Returns the component manager for fragments using this as a base class.
   */
  public final f_2 getComponentManager() {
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
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  private boolean injected = false;

  protected void injectFragment() {
    // Runs once per instance; the cast requires d_2.a(this) to yield a MainCompanyFragment.
    if (!injected) {
      injected = true;
      ((CompanyFragmentInjector) I()).inject((MainCompanyFragment) d_2.a(this));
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
    return Sf.a_2.b(this, factory);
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
    // Views inflated through this inflater get the context from f_2.c instead of the host's.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, or when f_2.d of the existing wrapper is this same activity; the
    // fragment must not be reattached to a different activity.
    Wf.c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }
}
