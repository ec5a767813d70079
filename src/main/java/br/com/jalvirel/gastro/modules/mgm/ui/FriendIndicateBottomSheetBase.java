package br.com.jalvirel.gastro.modules.mgm.ui;

import Tf.f_2;

import Wf.c_2;
import Wf.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mgm.FriendIndicateSheetCallback;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet base whose context, layout inflater and ViewModel factory all pass through the
 * component manager. Injection runs once, on the first attach.
 */
abstract class FriendIndicateBottomSheetBase extends BottomSheetDialogFragment implements Wf.b_2 {
  /**
   * This is the component manager that deals with creating the component. It is a private
   * field, but it can be accessed indirectly via the {@link #getComponentManager()}
   * method.
   */
  private volatile f_2 componentManager;

  /**
   * Context wrapper for the component. It is created lazily by {@link #getContext()} or
   * {@link #onAttach(Context)}.
   */
  private ContextWrapper contextWrapper;

  /**
   * When set, {@link #getContext()} keeps returning the wrapper even if the fragment has no base
   * context.
   */
  private boolean getContextFixDisabled;

  /**
   * This is a lock used when creating the {@link #componentManager}. All modifications to
   * {@link #componentManager} is done when holding this lock.
   */
  private final Object componentLock = new Object();

  /**
   * Whether the fragment has already been injected.
   */
  private boolean injected = false;

  /**
   * The wrapper is built only once, and later attaches reuse it. That lets onAttach(Activity)
   * compare a new activity against the first context. The flag is read at the same moment and is
   * not updated afterwards.
   */
  private void ensureComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      getContextFixDisabled = Pf.a_2.a(super.getContext());
    }
  }

  /**
   * Injects the Fragment once, when it is attached to a Context.
   */
  protected void injectIfNeeded() {
    // The flag is set before injecting, so a second attach, through either onAttach overload, does
    // not inject again.
    if (!injected) {
      injected = true;
      ((FriendIndicateSheetCallback) I()).onFriendIndicate((FriendIndicateBottomSheetDialogFragment) d_2.a(this));
    }
  }

  @Override
  public final Object I() {
    return getComponentManager().I();
  }

  @Override
  public Context getContext() {
    // With no base context the fragment is detached. Return null then, unless the flag says to
    // keep handing out the wrapper.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Sf.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater makes views inflated for this sheet use the context from f_2.c instead
    // of the plain one.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  /**
   * Double-checked locking. The volatile field lets reads skip the lock once set, and the inner
   * check stops two threads from each creating a manager.
   */
  public final f_2 getComponentManager() {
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
   * Creates the component manager. This method can be overridden to provide a custom component
   * manager.
   */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * Fails if the fragment is attached again to a different activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper is null only before the first attach. After that, its base must be this same
    // activity or the check fails with this message.
    c_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
