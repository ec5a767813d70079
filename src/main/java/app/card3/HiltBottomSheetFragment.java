package app.card3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragmentflag.FragmentContextFix;
import app.hilt.ComponentManager;
import app.hilt.GeneratedComponent;
import app.hilt.Preconditions;
import app.hilt.UnsafeCasts;
import app.viewmodel.HiltViewModelFactories;

import br.com.jalvirel.gastro.modules.card.editing.ui.EditCardBottomDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Subclasses must be EditCardBottomDialogFragment instances, because injectOnce casts this to that
 * type.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
    implements GeneratedComponent {
  private ContextWrapper contextWrapper;

  private boolean fixEnabled;

  /**
   * Runs only once; later calls keep the first wrapper even if the base context changes.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
      // Read only when the wrapper is first built; until then fixEnabled stays false.
      fixEnabled = FragmentContextFix.isEnabled(super.getContext());
    }
  }

  private volatile ComponentManager componentManager;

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
    // With no base context and the flag off, return null as the base fragment would; otherwise
    // return the wrapper, building it if needed.
    if (super.getContext() == null && !fixEnabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  public final ComponentManager componentManager() {
    // Double-checked locking; the field is volatile, so the unsynchronized first read sees a fully
    // built instance.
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
   * Overridable hook, called at most once per instance, inside componentLock.
   */
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  /**
   * @inheritDoc
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The context wrapper is set up before injection.
    ensureContext();
    injectOnce();
  }

  /**
   * @inheritDoc
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Passes on first attach or on reattach to the same activity; attaching to a different
    // activity fails here.
    Preconditions.checkState(contextWrapper == null
            || ComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should"
            + " not be retained.");

    ensureContext();
    injectOnce();
  }

  protected void injectOnce() {
    // Both onAttach overloads reach this; the flag is set before inject runs, so a failing inject
    // is never retried.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent())
              .inject((EditCardBottomDialogFragment) UnsafeCasts.cast(this));
    }
  }

  private boolean injected = false;

  /**
   * Returns the view model factory built by {@link HiltViewModelFactories} on top of the
   * default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is handed to forFragment rather than discarded.
    return HiltViewModelFactories.forFragment( this,
                super.getDefaultViewModelProviderFactory());
  }

  /**
   * @inheritDoc
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater is a clone whose context comes from ComponentManager, so views
    // inflated by this fragment see that context instead of the base one.
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
  }
}
