package br.com.jalvirel.gastro.modules.bridge.search;

import app.search.SearchFragmentComponent;

import Tf.f_2;

import Wf.b_2;
import Wf.c_2;
import Wf.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of SearchFragment: inject() casts d_2.a(this) to it, so only that class may extend it.
 */
public abstract class HiltSearchFragment extends Fragment
    implements b_2 {
  // Holds the ContextWrapper created in initializeComponentContext().
  private ContextWrapper componentContext;

  // When set, getContext() still returns componentContext after the fragment lost its own context.
  private boolean disableGetContext;

  // Holds a lazily created component manager.
  private volatile f_2 componentManager;

  // Used to lock the lazy creation of componentManager.
  private final Object componentManagerLock = new Object();

  // Makes sure inject() runs only once.
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  HiltSearchFragment() {}

  // Initializes the componentContext if null.
  private void initializeComponentContext() {
    // Runs only once, so later calls keep the first wrapper and flag even after a detach.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContext = Pf.a_2.a(super.getContext());
    }
  }

  // Returns the generated component of the component manager.
  @Override
  public final Object I() {
    return getComponentManager().I();
  }

  // Creates the component manager once, guarded by componentManagerLock.
  public final f_2 getComponentManager() {
    // Double-checked locking; the volatile field makes the unlocked read see a fully built
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void inject() {
    // The flag is set before the call, so a failing injection is never retried.
    if (!injected) {
      injected = true;
      ((SearchFragmentComponent) I()).inject((SearchFragment) d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach unless disableGetContext was set, this returns null as a
    // plain Fragment would.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Sf.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads run this pair; the null check and the flag make the second run a
    // no-op.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated for this fragment get the context from f_2.c instead of the plain one.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    // The first attach always passes, since componentContext is still null.
    super.onAttach(activity);
    // The fragment must not be attached again to a different activity.
    c_2.c(
        componentContext == null
            || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeComponentContext();
    inject();
  }
}
