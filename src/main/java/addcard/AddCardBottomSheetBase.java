/*
 * Base for a bottom-sheet dialog fragment that connects itself to Hilt. Either onAttach overload
 * first builds a component context wrapper and then injects the fragment once, through the
 * component from componentManager, which is created lazily. getContext and the layout inflater
 * hand out that wrapper instead of the raw host context. The default view model factory is wrapped
 * by DefaultViewModelFactories around the superclass factory.
 */
package addcard;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardBottomDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class AddCardBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean fragmentContextFixEnabled;
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The wrapper is built only while the field is null, so later calls keep the first wrapper and
     * the flag read at that moment.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before inject so a second onAttach call, from the other overload or
            // a later attach, returns early instead of injecting twice.
            this.injected = true;
            ((AddCardInjector) this.generatedComponent()).inject(UnsafeCasts.<AddCardBottomDialogFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the stored flag false this gives null; otherwise the wrapper is
        // created on demand and returned in place of the host context.
        if (super.getContext() == null && !this.fragmentContextFixEnabled) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so views inflated by this fragment use the context from createContextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            // Double-checked locking: the volatile read skips the lock once a manager exists, and
            // the second check under componentLock stops two threads from each creating one.
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    /**
     * Subclasses may override this to supply another manager; componentManager calls it at most
     * once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; a different
        // activity fails the check with IllegalStateException rather than reusing the old wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectIfNeeded();
    }
}
