package cardconfirm;

import br.com.jalvirel.gastro.modules.checkout.card.ConfirmCardBottomDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of ConfirmCardBottomDialogFragment: inject() casts UnsafeCasts.unsafeCast(this) to it, so
 * only that class may extend it.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManager {
  // Holds the ContextWrapper created in initializeComponentContext().
  private ContextWrapper componentContext;

  // When set, getContext() still returns componentContext after the fragment lost its own context.
  private boolean disableGetContext;

  // Holds a lazily created component manager.
  private volatile FragmentComponentManager componentManager;

  // Used to lock the lazy creation of componentManager.
  private final Object componentManagerLock = new Object();

  // Makes sure inject() runs only once.
  private boolean injected = false;

  public BaseBottomSheetDialogFragment() {}

  // Initializes the componentContext if null.
  private void initializeComponentContext() {
    // Runs only once, so later calls keep the first wrapper and flag even after a detach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns the generated component of the component manager.
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Creates the component manager once, guarded by componentManagerLock.
  public final FragmentComponentManager getComponentManager() {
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The flag is set before the call, so a failing injection is never retried.
    if (!injected) {
      injected = true;
      ((ConfirmCardBottomDialogInjector) generatedComponent()).inject(
          (ConfirmCardBottomDialogFragment) UnsafeCasts.unsafeCast(this));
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
    return DefaultViewModelFactories.getFragmentFactory(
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
    // Views inflated for this fragment get the context from FragmentComponentManager.createContextWrapper instead of the plain one.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    // The first attach always passes, since componentContext is still null.
    super.onAttach(activity);
    // The fragment must not be attached again to a different activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeComponentContext();
    inject();
  }
}
