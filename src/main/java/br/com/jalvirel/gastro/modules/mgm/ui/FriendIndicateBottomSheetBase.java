package br.com.jalvirel.gastro.modules.mgm.ui;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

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
public abstract class FriendIndicateBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * This is the component manager that deals with creating the component. It is a private
   * field, but it can be accessed indirectly via the {@link #getComponentManager()}
   * method.
   */
  private volatile FragmentComponentManager componentManager;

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
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
      ((FriendIndicateSheetCallback) generatedComponent()).onFriendIndicate((FriendIndicateBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    // Cloning the inflater makes views inflated for this sheet use the context from FragmentComponentManager.createContextWrapper instead
    // of the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking. The volatile field lets reads skip the lock once set, and the inner
   * check stops two threads from each creating a manager.
   */
  public final FragmentComponentManager getComponentManager() {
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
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
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
