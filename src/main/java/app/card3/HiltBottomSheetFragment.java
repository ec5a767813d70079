/*
 * Base bottom sheet fragment that wires itself into Hilt. It lazily builds one
 * FragmentComponentManager, wraps its context once and injects itself through FragmentInjector on
 * the first attach. View model factory and layout inflater creation go through Hilt's factories
 * and context wrapper. Both onAttach overloads must see the same activity.
 */
package app.card3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import br.com.jalvirel.gastro.modules.card.editing.ui.EditCardBottomDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set once from FragmentGetContextFix.isFragmentGetContextFixDisabled; while it is false,
   * getContext returns null whenever the base context is null.
   */
  private boolean fixEnabled;

  private void ensureContext() {
    // Only the first call builds the wrapper, so later calls keep the first base context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * volatile lets the unlocked first check in componentManager see a fully built instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * @inheritDoc
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * @inheritDoc
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !fixEnabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Rechecked under the lock so that two threads racing here create just one manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply a different manager; it runs at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * @inheritDoc
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureContext();
    injectOnce();
  }

  /**
   * @inheritDoc
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // If a wrapper already exists, the new activity must be the one behind it; a different
    // activity fails the check.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should"
            + " not be retained.");

    ensureContext();
    injectOnce();
  }

  /**
   * Both onAttach overloads call this; the flag limits injection to once per instance, with this
   * cast to EditCardBottomDialogFragment.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent())
              .inject((EditCardBottomDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  /**
   * Returns the view model factory built by {@link DefaultViewModelFactories} on top of the
   * default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory( this,
                super.getDefaultViewModelProviderFactory());
  }

  /**
   * @inheritDoc
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater is a clone whose context comes from FragmentComponentManager, so views
    // inflated by this fragment see that context instead of the base one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
