/*
 * Hilt base class for the home dialog fragment. It wraps the fragment's context through
 * FragmentComponentManager, creates one component manager per instance on first use, and injects
 * the fragment on attach. Each onAttach overload calls initContext before injectFragment, so the
 * wrapped context exists before the component is asked to inject. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see the
 * component-aware context.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import br.com.jalvirel.gastro.modules.home.NewHomeFragment;

import ui.dialog.BaseDialogFragment;

public abstract class HomeFragmentHiltBase extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;

    /**
     * True when the Hilt getContext fix is disabled. In that case getContext keeps returning the
     * wrapper even after super.getContext() turns null.
     */
    private boolean contextReady;

    /**
     * volatile so that a thread passing the first, unlocked null check sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectFragment, and this flag turns every call after the first
     * into a no-op.
     */
    private boolean injected = false;

    /**
     * Only the first call creates the wrapper, and later calls keep that wrapper and the first
     * contextReady value. It needs super.getContext() to be set, which is why the attach paths
     * call it after super.onAttach.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on demand and asks it for the component.
        return getComponentManager().generatedComponent();
    }

    // Created lazily with double-checked locking.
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
     * Overridable factory that getComponentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The component must implement HomeFragmentInjector and this object must be a NewHomeFragment,
     * or a cast throws ClassCastException. The flag is set before inject runs, so a failing inject
     * is not retried.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((HomeFragmentInjector) generatedComponent()).inject((NewHomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while the fragment is detached and the fix is enabled; otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initContext();
            return componentContext;
        }
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models for this fragment and keeps the superclass factory as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this fragment use a clone bound to the context from FragmentComponentManager.createContextWrapper, not the
        // original.
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A non-null wrapper means the fragment was attached before, and its activity must be this
        // activity or the check throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");

        initContext();
        injectFragment();
    }
}
