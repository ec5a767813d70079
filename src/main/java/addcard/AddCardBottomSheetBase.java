package addcard;

import Tf.f_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardBottomDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base for the add-card sheet. It supplies a wrapped context, a lazily built component manager and
 * one-time injection on attach.
 */
public abstract class AddCardBottomSheetBase extends BottomSheetDialogFragment implements Wf.b_2 {
    private ContextWrapper componentContext;
    private boolean fragmentContextFixEnabled;
    private volatile f_2 cachedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Built once on first use. Later calls keep the same wrapper and flag.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.getContext(), this);
            this.fragmentContextFixEnabled = Pf.a_2.a(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        // The flag is set before injecting, so the two onAttach overloads inject only once, and a
        // throwing inject is not retried.
        if (!this.injected) {
            this.injected = true;
            ((AddCardInjector) this.I()).inject((AddCardBottomDialogFragment) Wf.d_2.a(this));
        }
    }

    @Override
    public final Object I() {
        return this.componentManager().I();
    }

    @Override
    public Context getContext() {
        // When detached and the flag is off, this returns null like super.getContext(). Otherwise
        // the wrapper is created on demand and returned.
        if (super.getContext() == null && !this.fragmentContextFixEnabled) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Sf.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
        // The inflater is cloned so views inflated by this fragment use the context from f_2.c.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    public final f_2 componentManager() {
        // Double-checked locking. The volatile field makes the instance visible to other threads,
        // and the lock keeps creation to one.
        if (this.cachedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A repeat attach must bring the same activity the wrapper was built on. A fresh instance
        // has no wrapper yet, so it passes.
        Wf.c_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectIfNeeded();
    }
}
